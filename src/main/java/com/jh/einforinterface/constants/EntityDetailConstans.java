/*
 * Holds constant values for the merchant-detail feature: a component name and an intent key,
 * entity-code strings, a page result code, business-format identifiers and two groups of integer
 * values. It has no state or behaviour, and every member is a public static final field.
 */
package com.jh.einforinterface.constants;

public class EntityDetailConstans {
    //商家详情组件名称
    public static final String ENTITYDETAILCOMPONENT = "EntityInformationCom";

    //跳转第三方商家详情页面需要传的key
    public static final String ENTITYDETAILKEY = "entityDetailKey";

    public static final String EntityCode_PharmacistClass = "yaodianfenlei";  //药店分类
    public static final String EntityCode_PharmacistGrade = "yaodianfenji";  //药店分级
    public static final String EntityCode_ManagerRange = "jingyingfanwei";  //经营范围
    public static final String EntityCode_ZiZhiRange = "zizhifanwei"; //资质范围



    //商家详情跳转页面的返回code
    public static final int READ_ENITY_INFO = 7;


    /**
     * Business-format identifiers are GUID strings. Use units, pharmacies and maintenance units
     * each have two, and the elevator format has one. The elevator identifier is upper case, so
     * String.equals against a lower-case form of it will not match.
     */
    public static final String BusinessFormat_UseUnit = "fdf02602-ec7f-4c48-8256-4a4eac585fe2";
    public static final String BusinessFormat_UseUnit_Two = "b1d907f1-9e7a-437f-bbed-9d3d8703f4ac";

    public static final String BusinessFormat_Pharmacy = "2d1afbaa-fa13-4407-93fd-64a32269529e";
    public static final String BusinessFormat_Pharmacy_two = "54babb89-27cd-4979-bdb2-bb70a70747af";


    public static final String BusinessFormat_Elevator = "9CD6379F-A069-4496-9798-931B81A4F497";


    public static final String BusinessFormat_MaintenanceUnit = "fdf02602-ec7f-4c48-8256-4a4eac585fe2";
    public static final String BusinessFormat_MaintenanceUnit_Two = "f80df7da-6a4a-40dd-9c98-41d2c6796ab9";

    // 使用单位
    public static  final int DROPSTORERECORD = 60;
    public static  final int DROPSTOREDEITAL = 0;
    public static  final int DROPSTOREMAPBOTTOM =  130;
    public static  final int DROPSTORERESPONSIBLITYCOMPANYHOME = 90;
    public static  final int DROPSTOREPERSONPUBLICITY = 100;


    // 电梯
    public static  final int ELEVATORRESPONSIBLITYCOMPANY = 60;
    /**
     * The elevator group reuses 60, 90 and 100 from the use-unit group, so a value alone does not
     * tell the two groups apart. Only the map-bottom entries differ, 120 against 130.
     */
    public static  final int ELEVATORRESPONSIBLITYCOMPANYHOME = 90;
    public static  final int ELEVATORPERSONPUBLICITY = 100;
    public static  final int ELEVATORMAPBOTTOM = 120;
    public static  final int ELEVATORSTOREDETAIL = 0;
}
