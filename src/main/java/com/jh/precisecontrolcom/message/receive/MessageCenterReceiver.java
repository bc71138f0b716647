/*
 * Connects this module's locally stored notifications to a message-center component through event
 * handler methods. A query event runs onEventSync, which builds at most one summary entry per
 * requested business code from the record that code's store returns. A click event runs the first
 * onEventPostPro, which opens the list screen for that code. A delete event runs the second
 * overload, which clears that code's whole store. The same business code strings are the
 * result-map keys, each entry's businessJson, and the values the click and delete handlers match,
 * so a new category must be added consistently in all three places.
 */
package com.jh.precisecontrolcom.message.receive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.immediatelocationinterface.interfaces.ILocationLocationInterface;
import com.jh.immediatelocationinterface.interfaces.LocationImmedIate;
import com.jh.immediatelocationinterface.model.LocationMessage;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.activities.DoubtablePharmacyNoticeActivity;
import com.jh.precisecontrolcom.message.activities.IntelligenceDeviceNoticeActivity;
import com.jh.precisecontrolcom.message.activities.NotifyEarlyContentActivity;
import com.jh.precisecontrolcom.message.activities.NotifySuperviseContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityAbnormalContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskOverdueWarningActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskSupervisionActivity;
import com.jh.precisecontrolcom.message.activities.OnlinePushDeviceActivity;
import com.jh.precisecontrolcom.message.activities.SelfCheckReportContentActivity;
import com.jh.precisecontrolcom.message.database.DoubtablePharmacyOperate;
import com.jh.precisecontrolcom.message.database.EarlyWarningMesOperate;
import com.jh.precisecontrolcom.message.database.IntelligenceDeviceOperate;
import com.jh.precisecontrolcom.message.database.OnlinePushDeviceOperate;
import com.jh.precisecontrolcom.message.database.PreciseAbnoramlOperate;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.database.PreciseMesPatrolOperate;
import com.jh.precisecontrolcom.message.database.SelfCHeckReportOperate;
import com.jh.precisecontrolcom.message.database.SuperviseWarningMesOperate;
import com.jh.precisecontrolcom.message.database.TaskEngineToBOperate;
import com.jh.precisecontrolcom.message.database.TaskEngineToGOperate;
import com.jh.precisecontrolcom.message.database.TaskOverdueWarningOperate;
import com.jh.precisecontrolcom.message.database.TaskSupervisionOperate;
import com.jh.precisecontrolcom.message.message.EarlyWarningDTO;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;
import com.jh.precisecontrolcom.message.message.SelfCheckReportDTO;
import com.jh.precisecontrolcom.message.message.SuperviseWarningDTO;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.precisecontrolcom.message.utils.NotifyIcon;
import com.jh.precisecontrolcom.message.utils.PreciseStartViewUtil;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields or state of its own. Every handler reaches the per-category stores through
 * getInstance singletons built from the application context of AppSystem, so the handlers can be
 * called in any order and on any instance.
 */
public class MessageCenterReceiver {

	/** 由资源ID拼出 android.resource:// 形式的URI */
	private static String getResourcesUri(Context context,int id) {
		  // The id must exist in this app's resources; otherwise the name lookups throw
		  // Resources.NotFoundException. Nothing here catches that, so it would leave onEventSync.
		  Resources r = context.getResources();
		   return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
		     r.getResourcePackageName(id) + "/" +
		     r.getResourceTypeName(id) + "/" +
		     r.getResourceEntryName(id);
	}
	
	/**
	 * Opens the list screen for the business code carried in the event json. The match ignores
	 * case and is tried top to bottom, so "patrolcominspectmessage" still opens the patrol screen.
	 * It returns true only when a code matches and its start call did not throw. An unknown code,
	 * an empty json or any exception gives false.
	 */
	public boolean onEventPostPro(BusinessMessageClickEvent event) {
		try {
			String json = event.getJson();
			// TextUtils.isEmpty is true for both null and "", so no later equalsIgnoreCase call is
			// made on a null string.
			if (TextUtils.isEmpty(json)) {
				return false;
			}
			if (json.equalsIgnoreCase("SelfCheckComInspectMessage")) {
				// The self-check screen is opened through PreciseStartViewUtil with a fixed
				// argument set: 0, five nulls and true. The meaning of those values lies in that
				// utility, so keep them unchanged unless its signature changes.
				PreciseStartViewUtil.StartSelfActivity(event.getContext(), 0,
						null, null,null,null,null, true);
				return true;
				
			} else if (json.equalsIgnoreCase("PatrolComInspectMessage")) {
				// The patrol screen takes the same kind of fixed arguments as the self-check call
				// above: 0, null and true.
				PreciseStartViewUtil.StartPatrolActivity(event.getContext(), 0,
						null, true);
				return true;
			} else if (json.equalsIgnoreCase("AbnormalComInspectMessage")) {
				// The remaining codes open their screens through static starter methods that take
				// only the context from the event.
				NotityAbnormalContentActivity.toStartAcitvity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("IntelligenceDeviceMessage")) {
				IntelligenceDeviceNoticeActivity.toStartActivity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("OnlinePushDeviceMessage")) {
				OnlinePushDeviceActivity.toStartActivity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("DoubtablePharmacyMessageType")) {//疫情
				DoubtablePharmacyNoticeActivity.toStartActivity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("JHTastEngineBusinessMessage")) {//任务通知
				NotityTaskEntineToBActivity.toStartAcitvity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("JHTastEngineGovMessage")) {//政府任务通知
				NotityTaskEntineToGActivity.toStartAcitvity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("TaskOverdueWarningMessage")) {//任务超期未整改
				NotityTaskOverdueWarningActivity.toStartAcitvity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("JhEngineSupervisionMessage")) {//任务督办
				NotityTaskSupervisionActivity.toStartAcitvity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("JHEarlyWarningMessage")) {//预警
				NotifyEarlyContentActivity.toStartActivity(event.getContext());
				return true;
			} else if (json.equalsIgnoreCase("JHSupervisionMessage")) {//督办
				NotifySuperviseContentActivity.toStartActivity(event.getContext());
				return true;
			} else if(json.equalsIgnoreCase("JHSelfCheckReportMessageCode")){//自查报告
				// The self-check report screen is reached through the Kotlin companion object,
				// which is how Java calls a Kotlin class's static-like starter.
				SelfCheckReportContentActivity.Companion.toStartActivity(event.getContext());
			}
		} catch (Exception e) {
			// A failure while starting a screen is only printed. The method then falls through to
			// return false and does not propagate the exception.
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Builds the summary entries the message center asked for. For each known code that is a key
	 * of code_group, it loads that store's getMsgLastDto record. When that record and the group
	 * value are both non-null, it stores a one-element list under that code. Absent keys, empty
	 * stores and null group values add nothing. The result is null rather than empty when nothing
	 * was built.
	 */
	public Map<String, List<BusinessMessageDTO>> onEventSync(
			MessageCenterQueryDataEvent event) {
		// Logs the whole request map before the null check. String concatenation prints "null" for
		// a missing map instead of throwing.
		LogUtil.println("----" + event.getCode_Group());
		Map<String, BusinessGroupDTO> code_group = event.getCode_Group();
		// A null request yields null, the same answer the caller gets when no category produced an
		// entry.
		if (code_group == null) {
			return null;
		}
		// Each key is one business code, and each value always holds exactly one entry when
		// present.
		Map<String, List<BusinessMessageDTO>> map = new HashMap<String, List<BusinessMessageDTO>>();
		if (code_group.containsKey("SelfCheckComInspectMessage")) {
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			// Only the one record returned by getMsgLastDto is turned into a summary. The message
			// center therefore shows one line per category, not the full history.
			MessageDTO lastDto = PreciseMesOperate.getInstance(
					AppSystem.getInstance().getContext()).getMsgLastDto();
			// An empty store leaves the key out of the result entirely, rather than mapping it to
			// an empty list.
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group
						.get("SelfCheckComInspectMessage");
				// containsKey can be true for a key mapped to null, so this logs which case
				// occurred before the null check below.
				LogUtil.println("---MessageCenterQueryDataEvent--"
						+ (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					// The group's session id becomes the entry's parentId, which ties the summary
					// to the group the message center passed in.
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					// A fixed id per category means repeated queries describe the same entry with
					// the same id.
					businessMessageDTO.setMessageId("msg_pricese_self_id");
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO
							.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					// businessJson gets the same code string that the click and delete handlers
					// match, so those handlers can route the entry back to this category.
					businessMessageDTO.setBusinessJson("SelfCheckComInspectMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("自查通知"); // 消息名称（消息事件描述）
					businessMessageDTO
							.setBusinessCode("SelfCheckComInspectMessage");// 业务标识//根据业务定义
					// The stored time must be a decimal count of milliseconds. For example,
					// "12345" becomes 12345. A null, empty or non-numeric value makes parseLong
					// throw, and the current time is used instead.
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					// Every entry built in this method uses an empty head string and message type
					// 1.
					businessMessageDTO.setMessageType(1);
					// The same drawable is given twice: as a resource id and, through
					// getResourcesUri, as an android.resource URI for the bitmap head.
					businessMessageDTO
							.setDefaultId(R.drawable.icon_msg_self_check);
					
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance()
							.getContext(),R.drawable.icon_msg_self_check));

					list.add(businessMessageDTO);
					map.put("SelfCheckComInspectMessage", list);
				}
			}
		}
		// The patrol category reads its own store but builds the entry the same way as the
		// self-check block. It differs only in id, name, code and icon.
		if (code_group.containsKey("PatrolComInspectMessage")) {

			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			MessageDTO lastDto = PreciseMesPatrolOperate.getInstance(
					AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group
						.get("PatrolComInspectMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--"
						+ (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					// The message id differs from the self-check one, so the two summaries stay
					// distinct entries.
					businessMessageDTO.setMessageId("msg_pricese_patrol_id");
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO
							.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO
							.setBusinessJson("PatrolComInspectMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("巡查通知"); // 消息名称（消息事件描述）
					businessMessageDTO
							.setBusinessCode("PatrolComInspectMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					// Patrol uses the shared icon_communicate drawable, which the abnormal and
					// reminder categories also use.
					businessMessageDTO.setDefaultId(R.drawable.icon_communicate);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(
							AppSystem.getInstance().getContext(),R.drawable.icon_communicate));

					list.add(businessMessageDTO);

					map.put("PatrolComInspectMessage", list);
				} 
			}
		}

		// Rectification notices come from their own store and are keyed by
		// AbnormalComInspectMessage. They have no lookup dependencies beyond that store.
		if (code_group.containsKey("AbnormalComInspectMessage")) {
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			MessageDTO lastDto = PreciseAbnoramlOperate.getInstance(
					AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group
						.get("AbnormalComInspectMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--"
						+ (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					// This id, like the others, is a constant. Changing it would make the message
					// center see a different entry for the same category.
					businessMessageDTO.setMessageId("msg_pricese_abnormal_id");
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO
							.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO
							.setBusinessJson("AbnormalComInspectMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("整改通知"); // 消息名称（消息事件描述）
					businessMessageDTO
							.setBusinessCode("AbnormalComInspectMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						// A stored time that is not numeric falls back to the current time, as in
						// the blocks above.
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.icon_communicate);

					businessMessageDTO.setMessageBitmapHead(getResourcesUri(
							AppSystem.getInstance().getContext(),R.drawable.icon_communicate));

					list.add(businessMessageDTO);

					map.put("AbnormalComInspectMessage", list);
				} 
			}
		}
		
		// Smart-device notices come from the IntelligenceDeviceOperate store and are shown with
		// the icon_msg_wisdom drawable.
		if (code_group.containsKey("IntelligenceDeviceMessage")) {
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			MessageDTO lastDto = IntelligenceDeviceOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group
						.get("IntelligenceDeviceMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--"
						+ (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					// The id string is used exactly as written. The click and delete handlers do
					// not read it; they match the business code instead.
					businessMessageDTO.setMessageId("msg_intelligence_deivce_id");
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO
							.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO
							.setBusinessJson("IntelligenceDeviceMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("智能设备通知"); // 消息名称（消息事件描述）
					businessMessageDTO
							.setBusinessCode("IntelligenceDeviceMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.icon_msg_wisdom);

					businessMessageDTO.setMessageBitmapHead(getResourcesUri(
							AppSystem.getInstance().getContext(),R.drawable.icon_msg_wisdom));

					list.add(businessMessageDTO);

					map.put("IntelligenceDeviceMessage", list);
				} 
			}
		}
		
		// Online-activity notices follow the same pattern, using the ic_online_push_device
		// drawable for both the id and the URI.
		if (code_group.containsKey("OnlinePushDeviceMessage")) {
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			MessageDTO lastDto = OnlinePushDeviceOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group
						.get("OnlinePushDeviceMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--"
						+ (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					// This id constant is the only one here without the msg_ prefix. Keep it as
					// is, because it is the identity the message center already holds.
					businessMessageDTO.setMessageId("online_push_device_id");
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO
							.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO
							.setBusinessJson("OnlinePushDeviceMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("在线活跃率消息通知"); // 消息名称（消息事件描述）
					businessMessageDTO
							.setBusinessCode("OnlinePushDeviceMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.ic_online_push_device);

					businessMessageDTO.setMessageBitmapHead(getResourcesUri(
							AppSystem.getInstance().getContext(),R.drawable.ic_online_push_device));

					list.add(businessMessageDTO);

					map.put("OnlinePushDeviceMessage", list);
				} 
			}
		}
		
		// Reminder messages are not in a local store. They come from a location component looked
		// up at runtime through ImplerControl by component name and interface name. When no
		// implementation is registered, the lookup returns null and the category is skipped.
		if (code_group.containsKey("JHMsgRemindMessage")) {
			ILocationLocationInterface iLocationLocationInterface = (ILocationLocationInterface) ImplerControl
					.getInstance().getImpl(
							LocationImmedIate.ComponentName,
							"ILocationLocationInterface",
							null);
			if (iLocationLocationInterface != null) {
				// The location component supplies the record. The component's title and time
				// string fill the entry just as a local DTO would.
				LocationMessage lastLocationMessage = iLocationLocationInterface
						.getMsgLastLocationMessage();
				// The list is created before the record check but is put into the map only after
				// an entry has been added.
				List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
				if (lastLocationMessage != null) {
					BusinessGroupDTO businessGroupDTO = code_group
							.get("JHMsgRemindMessage");
					LogUtil.println("---MessageCenterQueryDataEvent--"
							+ (businessGroupDTO == null));
					if (null != businessGroupDTO) {
						String parentId = businessGroupDTO.getSessionId();
						BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
						// Unlike the other categories, the message id comes from the component's
						// getImmedIateLocationMessageId rather than a fixed string.
						businessMessageDTO
								.setMessageId(iLocationLocationInterface
										.getImmedIateLocationMessageId());
						businessMessageDTO.setParentId(parentId);
						businessMessageDTO
								.setLoginUserId(ContextDTO.getCurrentUserId());
						businessMessageDTO.setBusinessJson("JHMsgRemindMessage");
						businessMessageDTO.setMessageContent(lastLocationMessage
								.getTitle());
						businessMessageDTO.setMessageName("消息提醒");
						businessMessageDTO.setBusinessCode("JHMsgRemindMessage");
						long msgTime = 0;
						try {
							// The component's time string is parsed the same way, with the current
							// time as the fallback.
							msgTime = Long.parseLong(lastLocationMessage
									.getMsgTime());
						} catch (Exception e) {
							msgTime = System.currentTimeMillis();
						}
						businessMessageDTO.setMessageTime(msgTime);
						businessMessageDTO.setMessageHead("");
						businessMessageDTO.setMessageType(1);
						businessMessageDTO
								.setDefaultId(R.drawable.icon_communicate);
						businessMessageDTO.setMessageBitmapHead(getResourcesUri(
								AppSystem.getInstance().getContext(),
								R.drawable.icon_communicate));

						list.add(businessMessageDTO);

						map.put("JHMsgRemindMessage", list);
					}
				}
			}
		}
		
		if (code_group.containsKey("JHMsgRemindMessage")) {
			ILocationLocationInterface iLocationLocationInterface = (ILocationLocationInterface) ImplerControl
					.getInstance().getImpl(
							LocationImmedIate.ComponentName,
							"ILocationLocationInterface",
							null);
			if (iLocationLocationInterface != null) {
				LocationMessage lastLocationMessage = iLocationLocationInterface
						.getMsgLastLocationMessage();
				List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
				if (lastLocationMessage != null) {
					BusinessGroupDTO businessGroupDTO = code_group
							.get("JHMsgRemindMessage");
					LogUtil.println("---MessageCenterQueryDataEvent--"
							+ (businessGroupDTO == null));
					if (null != businessGroupDTO) {
						String parentId = businessGroupDTO.getSessionId();
						BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
						businessMessageDTO
								.setMessageId(iLocationLocationInterface
										.getImmedIateLocationMessageId());
						businessMessageDTO.setParentId(parentId);
						businessMessageDTO
								.setLoginUserId(ContextDTO.getCurrentUserId());
						businessMessageDTO.setBusinessJson("JHMsgRemindMessage");
						businessMessageDTO.setMessageContent(lastLocationMessage
								.getTitle());
						businessMessageDTO.setMessageName("消息提醒");
						businessMessageDTO.setBusinessCode("JHMsgRemindMessage");
						long msgTime = 0;
						try {
							msgTime = Long.parseLong(lastLocationMessage
									.getMsgTime());
						} catch (Exception e) {
							msgTime = System.currentTimeMillis();
						}
						businessMessageDTO.setMessageTime(msgTime);
						businessMessageDTO.setMessageHead("");
						businessMessageDTO.setMessageType(1);
						businessMessageDTO
								.setDefaultId(R.drawable.icon_communicate);
						businessMessageDTO.setMessageBitmapHead(getResourcesUri(
								AppSystem.getInstance().getContext(),
								R.drawable.icon_communicate));

						list.add(businessMessageDTO);

						map.put("JHMsgRemindMessage", list);
					}
				}
			}
		}
		
		// Epidemic notices use PharmacyMessageDTO records, but only the title and time string are
		// read, just as for MessageDTO.
		if (code_group.containsKey("DoubtablePharmacyMessageType")) {
			
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			// The store singleton is fetched once per query. Any exception from the store is not
			// caught here and would end the whole query.
			PharmacyMessageDTO lastDto = DoubtablePharmacyOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group.get("DoubtablePharmacyMessageType");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					businessMessageDTO.setMessageId("msg_doubtable_pharmacy_id");
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("DoubtablePharmacyMessageType"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("疫情通知"); // 消息名称（消息事件描述）
					businessMessageDTO.setBusinessCode("DoubtablePharmacyMessageType");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					// icon_notice_yiqing is used both as the default id and as the bitmap URI.
					businessMessageDTO.setDefaultId(R.drawable.icon_notice_yiqing);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_notice_yiqing));

					list.add(businessMessageDTO);

					map.put("DoubtablePharmacyMessageType", list);
				}
			}
			
		}

		// Business-side task notices come from TaskEngineToBOperate as TaskEngineDTO records.
		if (code_group.containsKey("JHTastEngineBusinessMessage")) {

			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			TaskEngineDTO lastDto = TaskEngineToBOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group.get("JHTastEngineBusinessMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					// The business and government task stores use separate ids (tob and tog), so
					// both summaries can appear at once even though they share the display name
					// "任务通知".
					businessMessageDTO.setMessageId("msg_taskengine_tob_id");
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("JHTastEngineBusinessMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("任务通知"); // 消息名称（消息事件描述）
					businessMessageDTO.setBusinessCode("JHTastEngineBusinessMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.icon_task_engine_tob);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_task_engine_tob));

					list.add(businessMessageDTO);

					map.put("JHTastEngineBusinessMessage", list);
				}
			}
			
		}
		// Government-side task notices come from TaskEngineToGOperate and use the
		// icon_task_engine_tog drawable.
		if (code_group.containsKey("JHTastEngineGovMessage")) {

			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			// This store is separate from the business-side one, so deleting one code does not
			// affect the other.
			TaskEngineDTO lastDto = TaskEngineToGOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group.get("JHTastEngineGovMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					businessMessageDTO.setMessageId("msg_taskengine_tog_id");
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("JHTastEngineGovMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("任务通知"); // 消息名称（消息事件描述）
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setBusinessCode("JHTastEngineGovMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.icon_task_engine_tog);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_task_engine_tog));

					list.add(businessMessageDTO);

					map.put("JHTastEngineGovMessage", list);
				}
			}

		}
		
		// Overdue-rectification warnings come from TaskOverdueWarningOperate, which also returns
		// TaskEngineDTO records.
		if (code_group.containsKey("TaskOverdueWarningMessage")) {
			
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			TaskEngineDTO lastDto = TaskOverdueWarningOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group.get("TaskOverdueWarningMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					businessMessageDTO.setMessageId("msg_taskengine_overdue_warning_id");
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("TaskOverdueWarningMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("任务引擎超期未整改预警"); // 消息名称（消息事件描述）
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setBusinessCode("TaskOverdueWarningMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					// The overdue, government-task and task-supervision entries all share the
					// icon_task_engine_tog drawable.
					businessMessageDTO.setDefaultId(R.drawable.icon_task_engine_tog);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_task_engine_tog));
					
					list.add(businessMessageDTO);
					
					map.put("TaskOverdueWarningMessage", list);
				}
			}
			
		}
		// Task-supervision messages come from TaskSupervisionOperate and are keyed by
		// JhEngineSupervisionMessage. Its mixed-case prefix must be used exactly as written,
		// because map keys are case-sensitive.
		if (code_group.containsKey("JhEngineSupervisionMessage")) {
			
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			TaskEngineDTO lastDto = TaskSupervisionOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				// code_group.get must use the same spelling as the containsKey check above. The
				// click and delete handlers ignore case, but this lookup does not.
				BusinessGroupDTO businessGroupDTO = code_group.get("JhEngineSupervisionMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					businessMessageDTO.setMessageId("msg_taskengine_supervision_id");
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("JhEngineSupervisionMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("任务引擎督办消息"); // 消息名称（消息事件描述）
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setBusinessCode("JhEngineSupervisionMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getMsgTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.icon_task_engine_tog);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_task_engine_tog));
					
					list.add(businessMessageDTO);
					
					map.put("JhEngineSupervisionMessage", list);
				}
			}
			
		}
		// Early-warning records use EarlyWarningDTO, whose time is read from getDateTime instead
		// of getMsgTime.
		if (code_group.containsKey("JHEarlyWarningMessage")) {
			
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			EarlyWarningDTO lastDto = EarlyWarningMesOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group.get("JHEarlyWarningMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					businessMessageDTO.setMessageId("msg_early_warning_id");
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("JHEarlyWarningMessage"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("预警通知"); // 消息名称（消息事件描述）
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setBusinessCode("JHEarlyWarningMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						// getDateTime must hold numeric milliseconds. Any other text falls back to
						// the current time, so a formatted date string would show as "now".
						msgTime = Long.parseLong(lastDto.getDateTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.icon_early_warning_tog);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_early_warning_tog));
					
					list.add(businessMessageDTO);
					
					map.put("JHEarlyWarningMessage", list);
				}
			}
			
		}
		// Supervision notices use SuperviseWarningDTO. The content shown is getContent rather than
		// a title.
		if (code_group.containsKey("JHSupervisionMessage")) {
			
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			SuperviseWarningDTO lastDto = SuperviseWarningMesOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (null != lastDto) {
				BusinessGroupDTO businessGroupDTO = code_group.get("JHSupervisionMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					businessMessageDTO.setMessageId("msg_supervise_warning_id");
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("JHSupervisionMessage"); // 业务的的扩展数据
					// Content is taken from getContent, and the time is read from getDateTime
					// below.
					businessMessageDTO.setMessageContent(lastDto.getContent());// 具体信息内容
					businessMessageDTO.setMessageName("督办通知"); // 消息名称（消息事件描述）
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setBusinessCode("JHSupervisionMessage");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getDateTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					businessMessageDTO.setDefaultId(R.drawable.icon_supervise_warning_tog);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.icon_supervise_warning_tog));
					
					list.add(businessMessageDTO);
					
					map.put("JHSupervisionMessage", list);
				}
			}
			
		}
		// Self-check reports use SelfCheckReportDTO from SelfCHeckReportOperate, with the time
		// again read from getDateTime.
		if (code_group.containsKey("JHSelfCheckReportMessageCode")) {
			List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>();
			SelfCheckReportDTO lastDto = SelfCHeckReportOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
			if (lastDto != null) {
				BusinessGroupDTO businessGroupDTO = code_group.get("JHSelfCheckReportMessageCode");
				LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
				if (null != businessGroupDTO) {
					String parentId = businessGroupDTO.getSessionId();
					BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
					businessMessageDTO.setMessageId("self_check_report_id");
					businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());// 获取当前用户ID
					businessMessageDTO.setBusinessJson("JHSelfCheckReportMessageCode"); // 业务的的扩展数据
					businessMessageDTO.setMessageContent(lastDto.getTitle());// 具体信息内容
					businessMessageDTO.setMessageName("自查报告"); // 消息名称（消息事件描述）
					businessMessageDTO.setParentId(parentId);
					businessMessageDTO.setBusinessCode("JHSelfCheckReportMessageCode");// 业务标识//根据业务定义
					long msgTime = 0;
					try {
						msgTime = Long.parseLong(lastDto.getDateTime());
					} catch (Exception e) {
						msgTime = System.currentTimeMillis();
					}
					businessMessageDTO.setMessageTime(msgTime);// 消息的时间毫秒数
					businessMessageDTO.setMessageHead("");
					businessMessageDTO.setMessageType(1);
					// self_check_report_notification_icon is used for both the default id and the
					// bitmap URI.
					businessMessageDTO.setDefaultId(R.drawable.self_check_report_notification_icon);
					businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.self_check_report_notification_icon));

					list.add(businessMessageDTO);

					map.put("JHSelfCheckReportMessageCode", list);
				}
			}
		}

		// An empty map is turned into null, so callers see a single "nothing to show" signal for
		// both an empty result and a null request.
		return map.isEmpty() ? null : map;

	}

	/**
	 * Updates the unread badge to evt.mum. NotifyIcon.setNum is tried first. Only when it returns
	 * false is setNumSerivice called with the same count.
	 */
	public void onEventMainThread(CommunicateEvent evt) {
		if (!NotifyIcon.setNum(AppSystem.getInstance().getContext(), evt.mum)) {
			NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(),
					evt.mum);
		}
	}

	/** 初始化 */
	public void onEvent(MessageCenterInitEvent event) {
	}

	/** 删除 按小类删除，一次只删除了一个 */
	public boolean onEventPostPro(MessageCenterDeleteEvent event) {
		// Clears every stored record of one category; the event json picks which one, ignoring
		// case. It returns true when a code matched and its deleteAll did not throw. A null json
		// throws inside the try, is printed, and gives false.
		try {
			LogUtil.println("--MessageCenterDeleteEvent--" + event.getJson());
			// Each branch empties a whole store with deleteAll. Afterwards getMsgLastDto finds
			// nothing, and onEventSync leaves that key out.
			if (event.getJson().equalsIgnoreCase("SelfCheckComInspectMessage")) {
				PreciseMesOperate.getInstance(
						AppSystem.getInstance().getContext()).deleteAll();
				return true;
			} else if (event.getJson().equalsIgnoreCase(
					"PatrolComInspectMessage")) {
				PreciseMesPatrolOperate.getInstance(
						AppSystem.getInstance().getContext()).deleteAll();
				return true;
			} else if (event.getJson().equalsIgnoreCase(
					"AbnormalComInspectMessage")) {
				PreciseAbnoramlOperate.getInstance(
						AppSystem.getInstance().getContext()).deleteAll();
				return true;
				
			} else if (event.getJson().equalsIgnoreCase(
					"IntelligenceDeviceMessage")) {
				IntelligenceDeviceOperate.getInstance(
						AppSystem.getInstance().getContext()).deleteAll();
				return true;
			}else if (event.getJson().equalsIgnoreCase(
					"OnlinePushDeviceMessage")) {
				OnlinePushDeviceOperate.getInstance(
						AppSystem.getInstance().getContext()).deleteAll();
				return true;
			}else if(event.getJson().equalsIgnoreCase("JHMsgRemindMessage")){
				// Reminder data is owned by the location component, so the delete is passed to its
				// deleteAllDate.
				ILocationLocationInterface iLocationLocationInterface = (ILocationLocationInterface) ImplerControl
						.getInstance().getImpl(
								LocationImmedIate.ComponentName,
								"ILocationLocationInterface",
								null);
				if (null != iLocationLocationInterface) {
					iLocationLocationInterface.deleteAllDate();
				}
				// true is returned for a matched reminder code even when no location component is
				// registered and nothing was deleted.
				return true;
			}else if(event.getJson().equalsIgnoreCase("DoubtablePharmacyMessageType")){//疫情
				DoubtablePharmacyOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
			}else if(event.getJson().equalsIgnoreCase("JHTastEngineBusinessMessage")){//任务
				TaskEngineToBOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
			}else if(event.getJson().equalsIgnoreCase("JHTastEngineGovMessage")){//政府任务
				TaskEngineToGOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
				
			} else if(event.getJson().equalsIgnoreCase("TaskOverdueWarningMessage")){//任务超期未整改
				TaskOverdueWarningOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
			} else if(event.getJson().equalsIgnoreCase("JhEngineSupervisionMessage")){//任务督办
				TaskSupervisionOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
			} else if(event.getJson().equalsIgnoreCase("JHEarlyWarningMessage")){//预警
				EarlyWarningMesOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
			} else if(event.getJson().equalsIgnoreCase("JHSupervisionMessage")){//督办
				SuperviseWarningMesOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
			} else if(event.getJson().equalsIgnoreCase("JHSelfCheckReportMessageCode")){//自查报告
				// The self-check report delete goes through the same store that onEventSync reads,
				// so the summary disappears on the next query.
				SelfCHeckReportOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
				return true;
			}
		} catch (Exception e) {
			// Store failures are printed and reported as false, the same result as an unmatched
			// code.
			e.printStackTrace();
		}

		// Reached for an unknown code or after a caught exception, telling the caller this
		// receiver did not handle the delete.
		return false;
	}

}
