// Stand-in for the private media picker's contract (library not served; obfuscated names kept): opens the system picker.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class v extends ActivityResultContract<w, x> {
    private w last = new w();

    @Override
    public Intent createIntent(Context context, w options) {
        last = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(options.type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (options.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public x parseResult(int resultCode, Intent data) {
        List<s> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < last.maxCount; i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        items.add(new s(uri.toString()));
                    }
                }
            } else if (data.getData() != null) {
                items.add(new s(data.getData().toString()));
            }
        }
        return new x(last.code, items);
    }
}
