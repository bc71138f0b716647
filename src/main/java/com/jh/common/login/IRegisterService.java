package com.jh.common.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.common.regisiter.bean.ChangeAccountAuthCodeNewDTO;
import com.jh.common.regisiter.bean.PreUserRegDTO;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

/**
 * The user service's registration side (PublicUrls, on the address that AddressConfig gives):
 * verification codes, the account and code checks and the registration itself. Each call blocks
 * and answers with the service's RegReturnInfoDTO; run it inside a task.
 */
public class IRegisterService {
    private static final IRegisterService instance = new IRegisterService();

    public static IRegisterService getIntance() {
        return instance;
    }

    public RegReturnInfoDTO registerFPreUser(Context context, PreUserRegDTO regUserDTO) throws JHException {
        return post(PublicUrls.register(), "preUserRegDTO", GsonUtil.format(regUserDTO));
    }

    /**
     * Sends a code to a new account with the image code (iwCode) that the user read; head holds
     * the headers of the image code's answer, which tie the two requests together.
     */
    public RegReturnInfoDTO newOrgAccountGenAuthCode(Context context, ChangeAccountAuthCodeNewDTO dto, String iwCode,
                                                     Header[] head) throws JHException {
        JHHttpClient client = new JHHttpClient();
        Map<String, String> headers = new HashMap<String, String>();
        if (head != null) {
            for (Header header : head) {
                // Headers with the same name keep the last value.
                headers.put(header.getName(), header.getValue());
            }
        }
        // A new client per call, so these headers go with this request only.
        client.setHeaders(headers);
        JsonObject request = new JsonObject();
        // Formatted and parsed back, so the DTO nests as a JSON object, not a string.
        request.add("authCodeDTO", GsonUtil.parseMessage(GsonUtil.format(dto), JsonObject.class));
        // Here picCode sits beside authCodeDTO. In genAuthCode, PicCode goes inside it.
        request.addProperty("picCode", iwCode);
        return parse(client.request(PublicUrls.NewAccountGenAuthCodePhoneWithPic(), request.toString()));
    }

    /** Sends a code to the phone; picCode is the image code, null when none was asked for. */
    public RegReturnInfoDTO genAuthCode(String account, int codeType, String picCode) throws JHException {
        JsonObject dto = account(account);
        dto.addProperty("CodeType", codeType);
        // Only null picks the endpoint without an image code; "" counts as a code.
        if (picCode == null) {
            return post(PublicUrls.NewAccountGenAuthCodePhone(), "authCodeDTO", dto.toString());
        }
        dto.addProperty("PicCode", picCode);
        return post(PublicUrls.NewAccountGenAuthCodePhoneWithPic(), "authCodeDTO", dto.toString());
    }

    /** Whether the account is registered: the answer succeeds when it is. */
    public RegReturnInfoDTO checkAccount(String account) throws JHException {
        return post(PublicUrls.accountCheck(), "accountDTO", account(account).toString());
    }

    public RegReturnInfoDTO checkAuthCode(String account, String code, int codeType) throws JHException {
        JsonObject dto = account(account);
        dto.addProperty("AuthCode", code);
        dto.addProperty("CodeType", codeType);
        return post(PublicUrls.checkCode(), "authCodeDTO", dto.toString());
    }

    private JsonObject account(String account) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Account", account);
        // Every account DTO carries this app's id.
        dto.addProperty("AppId", AppSystem.getInstance().getAppId());
        return dto;
    }

    private RegReturnInfoDTO post(String url, String name, String dto) throws JHException {
        // dto is put in as raw JSON text. Example: name "accountDTO" and {"Account":"a"} give
        // {"accountDTO":{"Account":"a"}}.
        return parse(new JHHttpClient().request(url, "{\"" + name + "\":" + dto + "}"));
    }

    private RegReturnInfoDTO parse(String answer) throws JHException {
        RegReturnInfoDTO info = GsonUtil.parseMessage(answer, RegReturnInfoDTO.class);
        // A null parse result becomes an exception, so callers never get null.
        if (info == null) {
            throw new JHException("empty answer");
        }
        return info;
    }
}
