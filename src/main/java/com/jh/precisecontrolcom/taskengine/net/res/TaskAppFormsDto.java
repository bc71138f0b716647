/*
 * Form entry that can travel through Android Parcels, carrying ids, names, a nullable FormType,
 * store-type details and a selection flag isCheck. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel stores no field names. CREATOR is the hook
 * the platform uses to rebuild instances and arrays from a Parcel.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskAppFormsDto implements Parcelable {
    private String Id;
    private String FormId;
    private String FormName;
    private String ParentOrgId;
    /**
     * Integer rather than int, so null is a legal value and the parcel code writes a presence byte
     * before it.
     */
    private Integer FormType;
    private String StoreTypeId;
    private String StoreTypeName;
    /**
     * Selection flag, false by default; it is written into the parcel as a byte, so the selection
     * survives being passed through a Parcel.
     */
    private boolean isCheck;


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String FormId) {
        this.FormId = FormId;
    }

    public String getFormName() {
        return FormName;
    }

    public void setFormName(String FormName) {
        this.FormName = FormName;
    }

    public String getParentOrgId() {
        return ParentOrgId;
    }

    public void setParentOrgId(String ParentOrgId) {
        this.ParentOrgId = ParentOrgId;
    }

    public Integer getFormType() {
        return FormType;
    }

    public void setFormType(Integer formType) {
        FormType = formType;
    }

    public String getStoreTypeId() {
        return StoreTypeId;
    }

    public void setStoreTypeId(String StoreTypeId) {
        this.StoreTypeId = StoreTypeId;
    }

    public String getStoreTypeName() {
        return StoreTypeName;
    }

    public void setStoreTypeName(String StoreTypeName) {
        this.StoreTypeName = StoreTypeName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, a presence byte and optional
     * int for FormType, two more strings, then the flag byte. Any field added on one side must be
     * added at the same spot on the other, or every later read shifts.
     */
    protected TaskAppFormsDto(Parcel in) {
        Id = in.readString();
        FormId = in.readString();
        FormName = in.readString();
        ParentOrgId = in.readString();
        // A zero byte marks a null FormType and no int follows; any other byte means the next int
        // is the FormType value.
        if (in.readByte() == 0) {
            FormType = null;
        } else {
            FormType = in.readInt();
        }
        StoreTypeId = in.readString();
        StoreTypeName = in.readString();
        isCheck = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<TaskAppFormsDto> CREATOR = new Creator<TaskAppFormsDto>() {
        @Override
        public TaskAppFormsDto createFromParcel(Parcel in) {
            return new TaskAppFormsDto(in);
        }

        @Override
        public TaskAppFormsDto[] newArray(int size) {
            return new TaskAppFormsDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(FormId);
        dest.writeString(FormName);
        dest.writeString(ParentOrgId);
        // Presence byte keeps null distinguishable from a value: FormType 5 is written as byte 1
        // then int 5, while null is written as a lone byte 0, matching what the constructor reads.
        if (FormType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(FormType);
        }
        dest.writeString(StoreTypeId);
        dest.writeString(StoreTypeName);
        // The boolean is written as 1 or 0 and read back as byte != 0, so true survives as true
        // and false as false.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
