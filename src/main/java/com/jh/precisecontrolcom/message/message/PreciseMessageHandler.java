/*
 * Sends message-center packets to feature handlers chosen by productType and productSecondType
 * codes. Each code constant is compared with the packet's product type, and most branches also
 * need second type "1"; code 103 accepts "1", "2" or "3". The codes are distinct and the if/else
 * chain stops at the first match, so at most one feature handler runs per packet. After routing,
 * the packet always goes on to DefaultMessageHandler's own handleMessage, whether or not a branch
 * matched and even when it is null.
 */
package com.jh.precisecontrolcom.message.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.util.LogUtil;

/**
 * 精准防控消息管理类
 *
 */
public class PreciseMessageHandler extends DefaultMessageHandler {
    // 精准防控一级消息
    public static String MES_PRODUCTTYPE="21";
    // 精准防控巡店消息
    public static String MES_PATROL_PRODUCTTYPE="22";
    // 精准防控可疑异常上报一级菜单
    public static String MES_ABNORMALTYPE="24";
    // 智能运营二级消息
    public static String MES_INTELLIGENCE="103";
    //在线推送
    public static String ONLINE_PUSH_TYPE = "106";
    //可疑药房巡查
    public static String MES_DOUBTABLE_PHARMAC = "111";
    //任务引擎tob相关
    public static String MES_TASKENGINE_TOB = "117";
    //任务引擎tog相关
    public static String MES_TASKENGINE_TOG = "118";
    // 超期预警推送
    public static String MSG_TASKENGINE_OVERDUE_WARING_CODE = "126";
    // 督办处理任务消息
    public static String MSG_TASKENGINE_SUPERVISION_CODE = "127";
    // 评审预警推送
    public static String MSG_EARLY_WARNING_CODE = "143";
    // 智能监督消息
    public static String MES_SUPERVISE_TYPE = "145";
    //自检报备
    public static String MES_SELF_CHECK_REPORT = "144";
    
    /**
     * Each feature handler is created once with this dispatcher and reused for every packet. State
     * held inside a handler, such as the task-engine handler's runnable, carries over between
     * packets.
     */
    private MessageOperateHandler handle = new MessageOperateHandler();
    private MessageOperatePatrolHandler mPatolHandler = new MessageOperatePatrolHandler();
    private MessageOperateAbnormalHandler mNormalHandler = new MessageOperateAbnormalHandler();
    private MessageOperateIntelligenceHandler intelligenceHandler = new MessageOperateIntelligenceHandler();
    private OnlinePushHandler onlinePushHandler = new OnlinePushHandler();
    private MessageDoubtablePharmacyHandler doubtablePharmacyHandler = 
            new MessageDoubtablePharmacyHandler();
    private MessageTaskEngineToBHandler taskEngineToBHandler = 
            new MessageTaskEngineToBHandler();
    private MessageTaskEngineToGHandler taskEngineToGHandler = 
            new MessageTaskEngineToGHandler();
    private MessageTaskEngineOverdueWarningHandler taskOverdueWarningHandler = 
            new MessageTaskEngineOverdueWarningHandler();
    private MessageTaskEngineSupervisionHandler taskSupervisionHandler = 
            new MessageTaskEngineSupervisionHandler();
    private MessageEarlyWarningHandler earlyWarningHandler =
            new MessageEarlyWarningHandler();
    private MessageSuperviseWarningHandler superviseWarningHandler =
            new MessageSuperviseWarningHandler();
    private MessageSelfCheckReportHandler selfCheckReportHandler = 
            new MessageSelfCheckReportHandler();
    
    /**
     * All work of construction is done by the field initializers above.
     */
    public PreciseMessageHandler() {
    }
    @Override
    public void handleMessage(MessagePacket messagePacket) {
        // A null packet skips routing but still reaches the super call at the end.
        if(messagePacket!=null){
            // Logs the product type and second type of every non-null packet before routing.
            LogUtil.println("----"+messagePacket.getProductType()+"--"+messagePacket.getProductSecondType());
            // Putting the constant on the left means a null product type just fails the match. The
            // second type is checked by calling equals on it directly.
            if(MES_PRODUCTTYPE.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                handle.handleMessage(messagePacket);
            }else if(MES_PATROL_PRODUCTTYPE.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                mPatolHandler.handleMessage(messagePacket);
            }else if(MES_ABNORMALTYPE.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                mNormalHandler.handleMessage(messagePacket);
            }else if(MES_INTELLIGENCE.equals(messagePacket.getProductType())
                  &&(messagePacket.getProductSecondType().equals("1")||
                  messagePacket.getProductSecondType().equals("2")||
                  messagePacket.getProductSecondType().equals("3"))){
                // The only branch that accepts more than one second type: "1", "2" or "3" for code
                // 103.
                intelligenceHandler.handleMessage(messagePacket);
            }else if(ONLINE_PUSH_TYPE.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                onlinePushHandler.handleMessage(messagePacket);
            }else if(MES_DOUBTABLE_PHARMAC.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                doubtablePharmacyHandler.handleMessage(messagePacket);
            }else if(MES_TASKENGINE_TOB.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                // Code 117 with second type "1"; that handler stores the second type with each
                // cached row.
                taskEngineToBHandler.handleMessage(messagePacket);
            }else if(MES_TASKENGINE_TOG.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                taskEngineToGHandler.handleMessage(messagePacket);
            }else if(MSG_TASKENGINE_OVERDUE_WARING_CODE.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                taskOverdueWarningHandler.handleMessage(messagePacket);
            }else if(MSG_TASKENGINE_SUPERVISION_CODE.equals(messagePacket.getProductType())
                      &&messagePacket.getProductSecondType().equals("1")){
                taskSupervisionHandler.handleMessage(messagePacket);
            }else if(MSG_EARLY_WARNING_CODE.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                earlyWarningHandler.handleMessage(messagePacket);
            }else if(MES_SUPERVISE_TYPE.equals(messagePacket.getProductType())
                  &&messagePacket.getProductSecondType().equals("1")){
                // Code 145 goes to the supervision-warning handler, which caches, mirrors to the
                // message center and notifies.
                superviseWarningHandler.handleMessage(messagePacket);
            }else if(MES_SELF_CHECK_REPORT.equals(messagePacket.getProductType())
                    &&messagePacket.getProductSecondType().equals("1")){
                selfCheckReportHandler.handleMessage(messagePacket);
            }
        }
        // Runs after any feature handler, and also for unmatched or null packets, so default
        // handling always follows.
        super.handleMessage(messagePacket);
    }

}
