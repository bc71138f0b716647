package com.jh.common.login.contants;

/**
 * Request codes for startActivityForResult. Each must differ from the other codes that the same
 * activity uses.
 */
public class PublicContants {
    /** The login that the shopping cart asked for. */
    public static final int SHOPPINGCART_REQUSETCODE = 1001;
}
