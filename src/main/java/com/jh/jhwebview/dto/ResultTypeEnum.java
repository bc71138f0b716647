package com.jh.jhwebview.dto;

/** The result codes that the app returns to pages. */
public enum ResultTypeEnum {
    /**
     * Each message carries its own single quotes, so postError can paste it into a script as a
     * string. Pages see only the codes, so keep the numbers unchanged.
     */
    ok(0, "'成功'"),
    cancle(1, "'已取消'"),
    functionNotSupport(2, "'不支持此功能'"),
    methodNotExist(3, "'方法不存在'"),
    parseURLError(4, "'地址解析错误'"),
    parseDTOError(5, "'参数解析错误'"),
    base64DecodeError(6, "'参数解码错误'"),
    componentNotExist(7, "'组件不存在'"),
    getImgError(8, "'获取图片失败'"),
    uploadError(9, "'上传失败'"),
    getInfoError(10, "'获取信息失败'"),
    userLogout(11, "'用户未登录'"),
    requsting(12, "'正在请求'"),
    requstTimeout(13, "'请求超时'"),
    locationFailError(14, "'定位失败'"),
    locationNoPermissionError(15, "'没有定位权限'"),
    networkOutCon(16, "'网络未连接'");

    private final int code;
    private final String message;

    ResultTypeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
