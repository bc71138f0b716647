// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.config;

public class ADSuyiInitConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder filterThirdQuestion(boolean filter) {
            return this;
        }

        public Builder floatingAdBlockList(boolean handle) {
            return this;
        }

        public ADSuyiInitConfig build() {
            return new ADSuyiInitConfig();
        }
    }
}
