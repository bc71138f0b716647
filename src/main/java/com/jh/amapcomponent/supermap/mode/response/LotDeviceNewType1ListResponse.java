/*
 * Models the reply of a device-list request as nested plain value holders. The top level carries
 * status fields and a list of ContentBean entries. Each entry holds one IOTSceneBindBean, and that
 * bean holds two lists: IOTSceneThresholdsBean numeric settings and IOTSceneWorkTimesBean
 * start/end pairs. Every method only reads or writes one field of its own instance, so there is no
 * shared state and no required call order. A field that is never set keeps Java's default value:
 * null for references, false for booleans, and 0 or 0.0 for numbers.
 */
package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level reply object. A caller checks isSuccess and Code before walking Content, because a
 * failed reply may leave Content null.
 */
public class LotDeviceNewType1ListResponse {
    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Unlike the similar reply classes in this package, Data is a primitive boolean here, so an
     * absent value reads as false rather than null.
     */
    private boolean Data;
    /**
     * Detail is untyped Object, so callers must check its runtime type before casting.
     */
    private Object Detail;
    /**
     * Content is null until setContent is called; the getter returns this same list reference, so
     * changes made through it affect this object.
     */
    private List<ContentBean> Content;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * The getter and setter drop the "Is" prefix, so bean-style tools see the property as
     * "success" while the field itself is named IsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Named getData rather than isData, so bean-style tools that expect "is" for primitive
     * booleans may not treat this as a standard getter.
     */
    public boolean getData() {
        return Data;
    }

    public void setData(boolean data) {
        Data = data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object detail) {
        Detail = detail;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    /**
     * One entry of Content. It is Serializable so it can be passed whole, for example through an
     * Android Bundle, together with its nested beans, which are also Serializable.
     */
    public static class ContentBean implements Serializable {
        /**
         * The same key name appears again on each threshold, so a device key can be read at either
         * level; nothing here keeps the two in step.
         */
        private int HardWareDeviceKey;
        private String IOTSceneId;
        /**
         * Null unless set. Callers must check it before reaching the threshold or work-time lists.
         */
        private IOTSceneBindBean IOTSceneBind;
        private int IOTClassifyNum;
        private String IOTDeviceTypeId;
        private String IOTSceneName;
        private String IOTSceneMonitorName;
        private String IOTSceneLegalRule;
        private String IOTSceneWarningContent;

        public int getHardWareDeviceKey() {
            return HardWareDeviceKey;
        }

        public void setHardWareDeviceKey(int hardWareDeviceKey) {
            HardWareDeviceKey = hardWareDeviceKey;
        }

        public String getIOTSceneId() {
            return IOTSceneId;
        }

        public void setIOTSceneId(String iotSceneId) {
            IOTSceneId = iotSceneId;
        }

        public IOTSceneBindBean getIOTSceneBind() {
            return IOTSceneBind;
        }

        public void setIOTSceneBind(IOTSceneBindBean iotSceneBind) {
            IOTSceneBind = iotSceneBind;
        }

        public int getIOTClassifyNum() {
            return IOTClassifyNum;
        }

        public void setIOTClassifyNum(int iotClassifyNum) {
            IOTClassifyNum = iotClassifyNum;
        }

        public String getIOTDeviceTypeId() {
            return IOTDeviceTypeId;
        }

        public void setIOTDeviceTypeId(String iotDeviceTypeId) {
            IOTDeviceTypeId = iotDeviceTypeId;
        }

        public String getIOTSceneName() {
            return IOTSceneName;
        }

        public void setIOTSceneName(String iotSceneName) {
            IOTSceneName = iotSceneName;
        }

        public String getIOTSceneMonitorName() {
            return IOTSceneMonitorName;
        }

        public void setIOTSceneMonitorName(String iotSceneMonitorName) {
            IOTSceneMonitorName = iotSceneMonitorName;
        }

        public String getIOTSceneLegalRule() {
            return IOTSceneLegalRule;
        }

        public void setIOTSceneLegalRule(String iotSceneLegalRule) {
            IOTSceneLegalRule = iotSceneLegalRule;
        }

        public String getIOTSceneWarningContent() {
            return IOTSceneWarningContent;
        }

        public void setIOTSceneWarningContent(String iotSceneWarningContent) {
            IOTSceneWarningContent = iotSceneWarningContent;
        }

        /**
         * Groups the two per-scene lists. Either list may be null or empty independently of the
         * other.
         */
        public static class IOTSceneBindBean implements Serializable {
            private List<IOTSceneThresholdsBean> IOTSceneThresholds;
            private List<IOTSceneWorkTimesBean> IOTSceneWorkTimes;

            public List<IOTSceneThresholdsBean> getIOTSceneThresholds() {
                return IOTSceneThresholds;
            }

            public void setIOTSceneThresholds(List<IOTSceneThresholdsBean> iotSceneThresholds) {
                IOTSceneThresholds = iotSceneThresholds;
            }

            public List<IOTSceneWorkTimesBean> getIOTSceneWorkTimes() {
                return IOTSceneWorkTimes;
            }

            public void setIOTSceneWorkTimes(List<IOTSceneWorkTimesBean> iotSceneWorkTimes) {
                IOTSceneWorkTimes = iotSceneWorkTimes;
            }

            /**
             * Numeric limits and defaults for one threshold. The getters return double for most
             * values, but several setters accept only int.
             */
            public static class IOTSceneThresholdsBean implements Serializable {
                private double MinValue;
                private double MaxValue;
                private int DefaultDelayedValue;
                private double DefaultOpenValue;
                private double DefaultOpenValueOperate;
                private double DefaultMinDuration;
                private double DefaultMinComplete;
                /**
                 * Duplicates the device key held on the parent ContentBean; the two values are
                 * stored separately.
                 */
                private int HardWareDeviceKey;
                private String DeviceUnit;
                private String DeviceUnitDesc;
                private int DeviceNumberType;
                private String DeviceNumberPrecision;
                private int DeviceNormalValue;

                public int getHardWareDeviceKey() {
                    return HardWareDeviceKey;
                }

                public void setHardWareDeviceKey(int hardWareDeviceKey) {
                    HardWareDeviceKey = hardWareDeviceKey;
                }

                public double getMinValue() {
                    return MinValue;
                }

                /**
                 * Takes an int that is widened to the double field, so a value such as 2.5 cannot
                 * be passed through this setter and must be rounded by the caller first. The
                 * setters for MaxValue, DefaultMinDuration and DefaultMinComplete have the same
                 * signature.
                 */
                public void setMinValue(int minValue) {
                    MinValue = minValue;
                }

                public double getMaxValue() {
                    return MaxValue;
                }

                /**
                 * Same int-to-double widening as setMinValue: setMaxValue(7) stores 7.0.
                 */
                public void setMaxValue(int maxValue) {
                    MaxValue = maxValue;
                }

                public int getDefaultDelayedValue() {
                    return DefaultDelayedValue;
                }

                /**
                 * DefaultDelayedValue is an int both in the field and in the accessors, so no
                 * widening happens here.
                 */
                public void setDefaultDelayedValue(int defaultDelayedValue) {
                    DefaultDelayedValue = defaultDelayedValue;
                }

                public double getDefaultOpenValue() {
                    return DefaultOpenValue;
                }

                public void setDefaultOpenValue(double defaultOpenValue) {
                    DefaultOpenValue = defaultOpenValue;
                }

                public double getDefaultOpenValueOperate() {
                    return DefaultOpenValueOperate;
                }

                public void setDefaultOpenValueOperate(double defaultOpenValueOperate) {
                    DefaultOpenValueOperate = defaultOpenValueOperate;
                }

                public double getDefaultMinDuration() {
                    return DefaultMinDuration;
                }

                /**
                 * An int argument such as 30 is stored as 30.0 and read back as a double.
                 */
                public void setDefaultMinDuration(int defaultMinDuration) {
                    DefaultMinDuration = defaultMinDuration;
                }

                public double getDefaultMinComplete() {
                    return DefaultMinComplete;
                }

                /**
                 * Same int-to-double widening as the other threshold setters.
                 */
                public void setDefaultMinComplete(int defaultMinComplete) {
                    DefaultMinComplete = defaultMinComplete;
                }

                public String getDeviceUnit() {
                    return DeviceUnit;
                }

                public void setDeviceUnit(String deviceUnit) {
                    DeviceUnit = deviceUnit;
                }

                public String getDeviceUnitDesc() {
                    return DeviceUnitDesc;
                }

                public void setDeviceUnitDesc(String deviceUnitDesc) {
                    DeviceUnitDesc = deviceUnitDesc;
                }

                public int getDeviceNumberType() {
                    return DeviceNumberType;
                }

                public void setDeviceNumberType(int deviceNumberType) {
                    DeviceNumberType = deviceNumberType;
                }

                public String getDeviceNumberPrecision() {
                    return DeviceNumberPrecision;
                }

                public void setDeviceNumberPrecision(String deviceNumberPrecision) {
                    DeviceNumberPrecision = deviceNumberPrecision;
                }

                public int getDeviceNormalValue() {
                    return DeviceNormalValue;
                }

                public void setDeviceNormalValue(int deviceNormalValue) {
                    DeviceNormalValue = deviceNormalValue;
                }
            }

            /**
             * One working-time window with a start and an end.
             */
            public static class IOTSceneWorkTimesBean implements Serializable {
                /**
                 * StartTime and EndTime are kept as raw strings; no parsing or ordering check
                 * happens here, so any comparison between them is up to the caller.
                 */
                private String StartTime;
                private String EndTime;

                public String getStartTime() {
                    return StartTime;
                }

                public void setStartTime(String startTime) {
                    StartTime = startTime;
                }

                public String getEndTime() {
                    return EndTime;
                }

                public void setEndTime(String endTime) {
                    EndTime = endTime;
                }
            }
        }
    }
}
