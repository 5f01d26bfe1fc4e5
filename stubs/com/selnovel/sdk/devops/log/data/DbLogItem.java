/*
 * Stand-in for the devops SDK's DbLogItem (no registry serves the SDK): one stored log entry (its
 * id, type such as "HTTP", time, tag and text), handed between screens as a Parcelable.
 */
package com.selnovel.sdk.devops.log.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DbLogItem implements Parcelable {
  public long id;
  public String type;
  public long createTime;
  public String tag;
  public String message;

  public DbLogItem() {
  }

  protected DbLogItem(Parcel in) {
    id = in.readLong();
    type = in.readString();
    createTime = in.readLong();
    tag = in.readString();
    message = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(type);
    dest.writeLong(createTime);
    dest.writeString(tag);
    dest.writeString(message);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<DbLogItem> CREATOR = new Creator<DbLogItem>() {
    @Override
    public DbLogItem createFromParcel(Parcel in) {
      return new DbLogItem(in);
    }

    @Override
    public DbLogItem[] newArray(int size) {
      return new DbLogItem[size];
    }
  };
}
