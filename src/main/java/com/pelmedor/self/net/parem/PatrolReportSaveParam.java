package com.pelmedor.self.net.parem;

import java.util.*;

public class PatrolReportSaveParam {
    private List<PatrolReportSaveParam.Option> Options;
    private List<PatrolReportSaveParam.Signature> Signatures;
    private List<String> Profiles;

    public void setOptions(List<PatrolReportSaveParam.Option> Options) {
        this.Options = Options;
    }

    public void setSignatures(List<PatrolReportSaveParam.Signature> Signatures) {
        this.Signatures = Signatures;
    }

    public void setProfiles(List<String> Profiles) {
        this.Profiles = Profiles;
    }

    public class Option {
    }

    public class Signature {
    }

}
