package com.pelmedor.self.net.parem;

import java.util.*;

/**
 * Request body for saving a patrol report. As with the check param, it has setters only, and its
 * nested types are inner classes that need an outer instance.
 */
public class PatrolReportSaveParam {
    private List<PatrolReportSaveParam.Option> Options;
    private List<PatrolReportSaveParam.Signature> Signatures;
    private List<String> Profiles;
    private PatrolReportSaveParam.Record Record;

    public void setRecord(PatrolReportSaveParam.Record Record) {
        this.Record = Record;
    }

    public void setOptions(List<PatrolReportSaveParam.Option> Options) {
        this.Options = Options;
    }

    public void setSignatures(List<PatrolReportSaveParam.Signature> Signatures) {
        this.Signatures = Signatures;
    }

    public void setProfiles(List<String> Profiles) {
        this.Profiles = Profiles;
    }

    /**
     * Set only through the constructor. IsSign is a string, not a boolean, so the caller chooses
     * its text.
     */
    public class Record {
        private String AppId;
        private String StoreId;
        private String IsSign;
        private String WaterImage;

        public Record(String appId, String storeId, String isSign, String waterImage) {
            this.AppId = appId;
            this.StoreId = storeId;
            this.IsSign = isSign;
            this.WaterImage = waterImage;
        }
    }

    /**
     * Option and Signature share ImagePath and Remark. They differ only in their key: OptionId
     * versus RoleName.
     */
    public class Option {
        private String OptionId;
        private String ImagePath;
        private String Remark;

        public Option(String optionId, String imagePath, String remark) {
            this.OptionId = optionId;
            this.ImagePath = imagePath;
            this.Remark = remark;
        }
    }

    public class Signature {
        private String RoleName;
        private String ImagePath;
        private String Remark;

        public Signature(String roleName, String imagePath, String remark) {
            this.RoleName = roleName;
            this.ImagePath = imagePath;
            this.Remark = remark;
        }
    }

}
