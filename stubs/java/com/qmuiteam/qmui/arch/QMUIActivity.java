// Stand-in for QMUI arch's QMUIActivity (library not served): a plain AppCompat activity.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
