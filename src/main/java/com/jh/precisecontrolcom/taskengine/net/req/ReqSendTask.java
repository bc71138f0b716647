/*
 * Payload for sending a task, built as a tree of mutable beans: a filter parameter, a condition
 * request of rule groups, the task definition in TaskDBean, and lists of business records and
 * target objects. ConditionRequest holds ConditionRule groups, each a Type plus a list of
 * Condition options, and TaskDBean nests a PublishPlanPolicyBean that may carry a CustomBean
 * schedule. No setter or constructor validates or copies its argument, so lists are held by
 * reference, and unset fields stay null, or 0 and false for primitives. Callers fill the parts
 * through setters or the convenience constructors before handing the object on.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleRequest;

import java.util.List;

public class ReqSendTask {


    /**
     * 任务策略过滤
     */
    private PatrolFilterStoreParam.FilterStoreParam filterRequest;

    /**
     * The filter object is returned as the same reference that was set, so changes made to it
     * through either side are seen by both; setFilterRequest(null) clears it.
     */
    public PatrolFilterStoreParam.FilterStoreParam getFilterRequest() {
        return filterRequest;
    }

    public void setFilterRequest(PatrolFilterStoreParam.FilterStoreParam filterRequest) {
        this.filterRequest = filterRequest;
    }

    /**
     * Rule groups for the task; null until setRequest is called, since the class declares no
     * constructor that fills it.
     */
    private ConditionRequest request;

    /**
     * Task definition; the filter, conditions, business list and object list sit beside it at the
     * top level, not inside it.
     */
    private TaskDBean taskD;
    /**
     * Business records; the list passed to setBusinessList is stored directly, so items added to
     * that list later also appear here.
     */
    private List<BusinessBean> businessList;
    /**
     * Target objects, each carrying its own org, user and community ids; stored by reference like
     * businessList.
     */
    private List<ObjectInfoBean> objectInfo;

    public ConditionRequest getRequest() {
        return request;
    }

    public void setRequest(ConditionRequest request) {
        this.request = request;
    }

    public TaskDBean getTaskD() {
        return taskD;
    }

    public void setTaskD(TaskDBean taskD) {
        this.taskD = taskD;
    }

    public List<BusinessBean> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<BusinessBean> BusinessList) {
        this.businessList = BusinessList;
    }

    public List<ObjectInfoBean> getObjectInfo() {
        return objectInfo;
    }

    public void setObjectInfo(List<ObjectInfoBean> ObjectInfo) {
        this.objectInfo = ObjectInfo;
    }

    /**
     * Wrapper whose only content is the rule-group list. It declares only a one-argument
     * constructor, so every instance is built with a list, which may be null.
     */
    public static class ConditionRequest {
        private List<ConditionRule> PatrolTaskRuleOptionInfoList;

        /**
         * Stores the given list as is; passing null leaves the request with no rule groups at all
         * rather than an empty list.
         */
        public ConditionRequest(List<ConditionRule> patrolTaskRuleOptionInfoList) {
            PatrolTaskRuleOptionInfoList = patrolTaskRuleOptionInfoList;
        }

        public List<ConditionRule> getPatrolTaskRuleOptionInfoList() {
            return PatrolTaskRuleOptionInfoList;
        }

        public void setPatrolTaskRuleOptionInfoList(List<ConditionRule> patrolTaskRuleOptionInfoList) {
            PatrolTaskRuleOptionInfoList = patrolTaskRuleOptionInfoList;
        }
    }

    /**
     * One rule group: a Type label together with the options chosen under it. The two-argument
     * constructor fills both fields at once; the empty one leaves both null for setter-based
     * filling.
     */
    public static class ConditionRule {

        private String Type;
        private List<Condition> RuleOptionList;

        /**
         * The options list is kept by reference: adding a Condition to the caller's list after
         * construction also adds it to this rule.
         */
        public ConditionRule(String type, List<Condition> options) {
            Type = type;
            RuleOptionList = options;
        }

        public ConditionRule() {
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public List<Condition> getRuleOptionList() {
            return RuleOptionList;
        }

        public void setRuleOptionList(List<Condition> RuleOptionList) {
            this.RuleOptionList = RuleOptionList;
        }
    }

    /**
     * A single option, identified by OptionId with a display OptionName and an optional Level; all
     * three are strings with no format checks.
     */
    public static class Condition {

        private String OptionId;
        private String OptionName;
        private String Level;

        public Condition(String optionId, String optionName, String level) {
            OptionId = optionId;
            OptionName = optionName;
            Level = level;
        }

        /**
         * Leaves Level null, so new Condition(id, name) holds the same values as new Condition(id,
         * name, null).
         */
        public Condition(String optionId, String optionName) {
            OptionId = optionId;
            OptionName = optionName;
        }

        /**
         * Leaves all three fields null until their setters are called.
         */
        public Condition() {
        }

        public String getOptionId() {
            return OptionId;
        }

        public void setOptionId(String OptionId) {
            this.OptionId = OptionId;
        }

        public String getOptionName() {
            return OptionName;
        }

        public void setOptionName(String OptionName) {
            this.OptionName = OptionName;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }
    }

    /**
     * Publishing schedule. ByMethod is an int selector that reads 0 when unset, and Custom holds
     * the detailed schedule, which is null unless setCustom is called.
     */
    public static class PublishPlanPolicyBean {

        private int ByMethod;
        private CustomBean Custom;

        public int getByMethod() {
            return ByMethod;
        }

        public void setByMethod(int ByMethod) {
            this.ByMethod = ByMethod;
        }

        public CustomBean getCustom() {
            return Custom;
        }

        public void setCustom(CustomBean Custom) {
            this.Custom = Custom;
        }
    }

    /**
     * Schedule details kept as strings: a Type, a Day and a list of Value strings. Nothing here
     * parses or checks them, so their format is agreed only between whoever fills them and whoever
     * reads them.
     */
    public static class CustomBean {

        private String Type;
        private String Day;
        /**
         * List held by reference; null when unset, which differs from an empty list for any code
         * that iterates it without checking.
         */
        private List<String> Value;

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getDay() {
            return Day;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public List<String> getValue() {
            return Value;
        }

        public void setValue(List<String> Value) {
            this.Value = Value;
        }
    }

    /**
     * Task definition fields. Most are strings, including IsItMobile and Privilege, so no parsing
     * or range checks happen here. LegalHolidaysState is the only primitive and defaults to false,
     * while PublishPlanPolicy and TaskAssignor are nested objects that stay null until set.
     */
    public static class TaskDBean {

        private String FinishType;
        private String AssignRolesType;
        private String IsItMobile;
        private String Assignor;
        private String CategoryId;
        private String Privilege;
        private String OrgId;
        private String AppId;
        private String SubId;
        private String ModifiedBy;
        private String Name;
        /**
         * Start and end times are plain strings; nothing here parses them or enforces that the
         * start comes before the end.
         */
        private String StartTime;
        private String EndTime;
        private PublishPlanPolicyBean PublishPlanPolicy;
        /**
         * Primitive boolean, so an unset flag reads false and cannot be told apart from an
         * explicit false.
         */
        private boolean LegalHolidaysState;
        /**
         * TaskSharingAssignor is a single string while TaskAssignor is a list of StoreRoleRequest
         * entries; the two are set independently and nothing here keeps them consistent.
         */
        private String TaskSharingAssignor;
        private List<StoreRoleRequest> TaskAssignor;

        public String getFinishType() {
            return FinishType;
        }

        public void setFinishType(String FinishType) {
            this.FinishType = FinishType;
        }

        public String getAssignRolesType() {
            return AssignRolesType;
        }

        public void setAssignRolesType(String AssignRolesType) {
            this.AssignRolesType = AssignRolesType;
        }

        public String getIsItMobile() {
            return IsItMobile;
        }

        public void setIsItMobile(String IsItMobile) {
            this.IsItMobile = IsItMobile;
        }

        public String getAssignor() {
            return Assignor;
        }

        public void setAssignor(String Assignor) {
            this.Assignor = Assignor;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getPrivilege() {
            return Privilege;
        }

        public void setPrivilege(String Privilege) {
            this.Privilege = Privilege;
        }

        /**
         * The TaskAssignor list is returned as the same reference that was set, so a caller that
         * edits it changes this task definition.
         */
        public List<StoreRoleRequest> getTaskAssignor() {
            return TaskAssignor;
        }

        public void setTaskAssignor(List<StoreRoleRequest> TaskAssignor) {
            this.TaskAssignor = TaskAssignor;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String SubId) {
            this.SubId = SubId;
        }

        public String getModifiedBy() {
            return ModifiedBy;
        }

        public void setModifiedBy(String ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public PublishPlanPolicyBean getPublishPlanPolicy() {
            return PublishPlanPolicy;
        }

        public void setPublishPlanPolicy(PublishPlanPolicyBean PublishPlanPolicy) {
            this.PublishPlanPolicy = PublishPlanPolicy;
        }

        public boolean isLegalHolidaysState() {
            return LegalHolidaysState;
        }

        public void setLegalHolidaysState(boolean LegalHolidaysState) {
            this.LegalHolidaysState = LegalHolidaysState;
        }

        public String getTaskSharingAssignor() {
            return TaskSharingAssignor;
        }

        public void setTaskSharingAssignor(String TaskSharingAssignor) {
            this.TaskSharingAssignor = TaskSharingAssignor;
        }

    }

    /**
     * Business record: org, app and sub ids plus a BizId, BizType, BizName and parent org id, all
     * strings that stay null until set. Only a no-argument constructor exists, so every field is
     * filled through setters.
     */
    public static class BusinessBean {
        private String OrgId;
        private String AppId;
        private String SubId;
        private String BizId;
        private String BizType;
        private String BizName;
        private String ParentOrgId;

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            OrgId = orgId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String subId) {
            SubId = subId;
        }

        public String getBizId() {
            return BizId;
        }

        public void setBizId(String BizId) {
            this.BizId = BizId;
        }

        public String getBizType() {
            return BizType;
        }

        public void setBizType(String BizType) {
            this.BizType = BizType;
        }

        public String getBizName() {
            return BizName;
        }

        public void setBizName(String BizName) {
            this.BizName = BizName;
        }

        public String getParentOrgId() {
            return ParentOrgId;
        }

        public void setParentOrgId(String ParentOrgId) {
            this.ParentOrgId = ParentOrgId;
        }
    }

    /**
     * Target object entry. The eight-argument constructor fills every field except StoreSecTypeId,
     * which can only be set through its setter; the empty constructor leaves all fields null.
     */
    public static class ObjectInfoBean {

        private String AppId;
        private String OrgId;
        private String ObjectId;
        private String SubId;
        private String ExecuteOrgId;
        private String UserId;
        private String UserName;
        private String CommunityId;

        private String StoreSecTypeId; //任务商圈

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String storeSecTypeId) {
            StoreSecTypeId = storeSecTypeId;
        }

        public String getCommunityId() {
            return CommunityId;
        }

        public void setCommunityId(String communityId) {
            CommunityId = communityId;
        }

        /**
         * All eight arguments are strings, so their order matters: appId, orgId, objectId, subId,
         * executeOrgId, userId, userName, communityId. Swapping two of them still compiles and
         * silently stores values in the wrong fields.
         */
        public ObjectInfoBean(String appId, String orgId, String objectId, String subId, String executeOrgId, String userId, String userName, String communityId) {
            AppId = appId;
            OrgId = orgId;
            ObjectId = objectId;
            SubId = subId;
            ExecuteOrgId = executeOrgId;
            UserId = userId;
            UserName = userName;
            CommunityId = communityId;
        }

        /**
         * Leaves every field, including StoreSecTypeId, null for setter-based filling.
         */
        public ObjectInfoBean() {
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String ObjectId) {
            this.ObjectId = ObjectId;
        }

        public String getSubId() {
            return SubId;
        }

        public void setSubId(String SubId) {
            this.SubId = SubId;
        }

        public String getExecuteOrgId() {
            return ExecuteOrgId;
        }

        public void setExecuteOrgId(String ExecuteOrgId) {
            this.ExecuteOrgId = ExecuteOrgId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
