/*
 * Response model that Android can parcel, nested three levels deep: a result with InvokeId,
 * IsSuccess, ExceptionMsg and a Data list of DataBean. Each DataBean holds a classification and
 * its EventList of EventListBean. At every level, the Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and nested lists go through writeTypedList and
 * createTypedArrayList with the child type's CREATOR. Booleans are written as one byte, 1 or 0,
 * and read back as true for any nonzero byte. Adding a field means inserting it at the same
 * position in both the constructor and writeToParcel, otherwise every later field is read from the
 * wrong offset.
 */
package com.jh.video.model.res;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetClassifiEventBean implements Parcelable {

	/**
	 * Reads a string, a byte, a string and then a typed list, which mirrors writeToParcel below.
	 * It is protected, so outside code builds instances from a Parcel through CREATOR.
	 */
	protected GetClassifiEventBean(Parcel in) {
		InvokeId = in.readString();
		IsSuccess = in.readByte() != 0;
		ExceptionMsg = in.readString();
		// Each element is rebuilt by DataBean.CREATOR. If the Data list was null when written,
		// writeTypedList marks it that way and createTypedArrayList returns null, so Data can be
		// null after unparceling.
		Data = in.createTypedArrayList(DataBean.CREATOR);
	}

	/**
	 * Android looks up this static CREATOR field to rebuild GetClassifiEventBean objects and
	 * arrays from a Parcel.
	 */
	public static final Creator<GetClassifiEventBean> CREATOR = new Creator<GetClassifiEventBean>() {
		@Override
		public GetClassifiEventBean createFromParcel(Parcel in) {
			return new GetClassifiEventBean(in);
		}

		@Override
		public GetClassifiEventBean[] newArray(int size) {
			return new GetClassifiEventBean[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int i) {
		dest.writeString(InvokeId);
		// For example, IsSuccess true is written as byte 1, and the constructor's check 1 != 0
		// turns it back into true.
		dest.writeByte((byte) (IsSuccess ? 1 : 0));
		dest.writeString(ExceptionMsg);
		dest.writeTypedList(Data);
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * InvokeId : 调用ID 需要调用方自定义
	 * ExceptionMsg : 结果异常
	 * Data : [{"ClassifiId":"e0e0390c-94a1-4ba7-ace5-70542b13f22d","ClassifyName":"手机维修","BusinessType":15,"EventList":[{"Id":"dms52d349e0de45b21435c44675","EventName":"部件坏了"}]}]
	 */

	private String InvokeId;
	private boolean IsSuccess;
	private String ExceptionMsg;
	/**
	 * Elements are of the nested DataBean type, which parcels its own EventList in turn.
	 */
	private List<DataBean> Data;
	public String getInvokeId() {
		return InvokeId;
	}

	public void setInvokeId(String InvokeId) {
		this.InvokeId = InvokeId;
	}

	/**
	 * The getter name repeats "Is" because the field itself is named IsSuccess.
	 */
	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean IsSuccess) {
		this.IsSuccess = IsSuccess;
	}

	public String getExceptionMsg() {
		return ExceptionMsg;
	}

	public void setExceptionMsg(String ExceptionMsg) {
		this.ExceptionMsg = ExceptionMsg;
	}

	public List<DataBean> getData() {
		return Data;
	}

	public void setData(List<DataBean> Data) {
		this.Data = Data;
	}

	/**
	 * One classification entry. Beyond the fields in the sample above, it also carries path type,
	 * icons, pay settings and a body type, and all of them are parceled.
	 */
	public static class DataBean implements Parcelable {
		/**
		 * ClassifiId : e0e0390c-94a1-4ba7-ace5-70542b13f22d
		 * ClassifyName : 手机维修
		 * BusinessType : 15
		 * EventList : [{"Id":"dms52d349e0de45b21435c44675","EventName":"部件坏了"}]
		 */

		private String ClassifiId;
		private String ClassifyName;



		private int PathType;

		private int BusinessType;
		private String ClassifyIcon;

		private String ClassifyActiveIcon;

		private boolean ClassifyIsOpenActiveIcon;
		private List<EventListBean> EventList;

		private String PathTypeName;



		private boolean IsOpenPay;
		private String PayItems;
		private String PayItemsDesc;
		private int BodyType;


		public boolean isClassifyIsOpenActiveIcon() {
			return ClassifyIsOpenActiveIcon;
		}

		public void setClassifyIsOpenActiveIcon(boolean classifyIsOpenActiveIcon) {
			ClassifyIsOpenActiveIcon = classifyIsOpenActiveIcon;
		}

		public String getClassifyActiveIcon() {
			return ClassifyActiveIcon;
		}

		public void setClassifyActiveIcon(String classifyActiveIcon) {
			ClassifyActiveIcon = classifyActiveIcon;
		}

		public String getPathTypeName() {
			return PathTypeName;
		}

		public void setPathTypeName(String pathTypeName) {
			PathTypeName = pathTypeName;
		}

		public int getPathType() {
			return PathType;
		}

		public void setPathType(int pathType) {
			PathType = pathType;
		}

		/**
		 * Reads strings, then a byte, two ints, the event list, a byte, two strings and an int.
		 * This is not the order in which the fields are declared: PathTypeName, for example, is
		 * read third. Only the match with writeToParcel matters.
		 */
		public DataBean(Parcel in) {
			ClassifiId = in.readString();
			ClassifyName = in.readString();
			PathTypeName = in.readString();
			ClassifyIcon = in.readString();
			ClassifyActiveIcon = in.readString();
			ClassifyIsOpenActiveIcon = in.readByte() != 0;
			PathType = in.readInt();
			BusinessType = in.readInt();
			// Delegates each element to EventListBean.CREATOR. A null EventList written by
			// writeTypedList comes back as null.
			EventList = in.createTypedArrayList(EventListBean.CREATOR);

			IsOpenPay = in.readByte() != 0;
			PayItems = in.readString();
			PayItemsDesc = in.readString();
			BodyType = in.readInt();
		}

		/**
		 * Leaves every field at its Java default: null strings and list, false booleans and 0
		 * ints.
		 */
		public DataBean() {

		}

		/**
		 * Must write the same sequence the Parcel constructor reads. For example, IsOpenPay is
		 * written as a byte directly after EventList, and the constructor reads that byte right
		 * after createTypedArrayList.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(ClassifiId);
			dest.writeString(ClassifyName);
			dest.writeString(PathTypeName);
			dest.writeString(ClassifyIcon);
			dest.writeString(ClassifyActiveIcon);
			dest.writeByte((byte) (ClassifyIsOpenActiveIcon ? 1 : 0));
			dest.writeInt(PathType);
			dest.writeInt(BusinessType);
			dest.writeTypedList(EventList);
			dest.writeByte((byte) (IsOpenPay ? 1 : 0));
			dest.writeString(PayItems);
			dest.writeString(PayItemsDesc);
			dest.writeInt(BodyType);
		}

		@Override
		public int describeContents() {
			return 0;
		}


		/**
		 * Android uses this static field to rebuild DataBean objects, including each element of
		 * the outer Data list.
		 */
		public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
			@Override
			public DataBean createFromParcel(Parcel in) {
				return new DataBean(in);
			}

			@Override
			public DataBean[] newArray(int size) {
				return new DataBean[size];
			}
		};



		public String getClassifiId() {
			return ClassifiId;
		}

		public void setClassifiId(String ClassifiId) {
			this.ClassifiId = ClassifiId;
		}

		public String getClassifyName() {
			return ClassifyName;
		}

		public void setClassifyName(String ClassifyName) {
			this.ClassifyName = ClassifyName;
		}

		public int getBusinessType() {
			return BusinessType;
		}

		public void setBusinessType(int BusinessType) {
			this.BusinessType = BusinessType;
		}

		public String getClassifyIcon() {
			return ClassifyIcon;
		}

		public void setClassifyIcon(String ClassifyIcon) {
			this.ClassifyIcon = ClassifyIcon;
		}


		public boolean isOpenPay() {
			return IsOpenPay;
		}

		public void setOpenPay(boolean openPay) {
			IsOpenPay = openPay;
		}

		public String getPayItems() {
			return PayItems;
		}

		public void setPayItems(String payItems) {
			PayItems = payItems;
		}

		public String getPayItemsDesc() {
			return PayItemsDesc;
		}

		public void setPayItemsDesc(String payItemsDesc) {
			PayItemsDesc = payItemsDesc;
		}

		public int getBodyType() {
			return BodyType;
		}

		public void setBodyType(int bodyType) {
			BodyType = bodyType;
		}

		public List<EventListBean> getEventList() {
			return EventList;
		}

		public void setEventList(List<EventListBean> EventList) {
			this.EventList = EventList;
		}



		/**
		 * Single event entry. Its fields are parceled in the order Id, EventName, EventIcon,
		 * EventIconTwo, EventStatus, isSelect.
		 */
		public static class EventListBean implements Parcelable{
			public static final Creator<EventListBean> CREATOR = new Creator<EventListBean>() {
				@Override
				public EventListBean createFromParcel(Parcel in) {
					return new EventListBean(in);
				}

				@Override
				public EventListBean[] newArray(int size) {
					return new EventListBean[size];
				}
			};

			public String getEventIconTwo() {
				return EventIconTwo;
			}

			public void setEventIconTwo(String eventIconTwo) {
				EventIconTwo = eventIconTwo;
			}

			/**
			 * Id : dms52d349e0de45b21435c44675
			 * EventName : 部件坏了
			 */

			private String Id;
			private String EventName;
			private int EventStatus;

			private String EventIcon;

			private String EventIconTwo;

			/**
			 * The only event field not named in the sample above. It is still written to the
			 * parcel, so a selection state survives a parcel round trip.
			 */
			private boolean isSelect;

			/**
			 * Reads four strings, an int and a byte. The sequence matches writeToParcel, and the
			 * byte becomes isSelect when it is nonzero.
			 */
			public EventListBean(Parcel in) {
				Id = in.readString();
				EventName = in.readString();
				EventIcon = in.readString();
				EventIconTwo = in.readString();
				EventStatus = in.readInt();
				isSelect = in.readByte() != 0;
			}

			public EventListBean() {

			}

			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(Id);
				dest.writeString(EventName);
				dest.writeString(EventIcon);
				dest.writeString(EventIconTwo);
				dest.writeInt(EventStatus);
				dest.writeByte((byte) (isSelect ? 1 : 0));
			}

			public boolean isSelect() {
				return isSelect;
			}

			public void setSelect(boolean select) {
				isSelect = select;
			}

			public String getId() {
				return Id;
			}

			public void setId(String Id) {
				this.Id = Id;
			}

			public String getEventName() {
				return EventName;
			}

			public void setEventName(String EventName) {
				this.EventName = EventName;
			}


			public int getEventStatus() {
				return EventStatus;
			}

			/**
			 * Returns 0 because no file descriptors are written.
			 */
			public int describeContents() {
				return 0;
			}

			public void setEventStatus(int EventStatus) {
				this.EventStatus = EventStatus;
			}

			public String getEventIcon() {
				return EventIcon;
			}

			public void setEventIcon(String eventIcon) {
				EventIcon = eventIcon;
			}
		}
	}
}
