/*
 * Small stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib.v2), written for this app
 * from its calls; no registry serves the library. downloadOnly(..).executeMission(..) shows the update
 * dialog with the given title and content. The download itself is not done here: the dialog's
 * positive button hands the download URL to whatever app opens it (ACTION_VIEW).
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
