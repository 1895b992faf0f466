/*
 * Response holder that pairs an error_code string with a list of DSAHistoryModel results. The
 * constructor takes the list first, then the code.
 */
package tai.mobile.butlergadget.entity;

import java.util.ArrayList;

public class DListRsp {
    private String error_code;
    /**
     * The list object is stored and returned as is, not copied, so changes made through getResult
     * show up here.
     */
    private ArrayList<DSAHistoryModel> result;

    public DListRsp(ArrayList<DSAHistoryModel> result, String error_code) {
        this.result = result;
        this.error_code = error_code;
    }

    public String getError_code() {
        return error_code;
    }

    public ArrayList<DSAHistoryModel> getResult() {
        return result;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setResult(ArrayList<DSAHistoryModel> result) {
        this.result = result;
    }
}
