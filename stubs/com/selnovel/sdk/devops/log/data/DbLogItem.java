/*
 * Stand-in for the devops SDK's DbLogItem (no registry serves the SDK): one stored log entry (its
 * id, type such as "HTTP", time and text), handed between screens as a Parcelable.
 */
package com.selnovel.sdk.devops.log.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DbLogItem implements Parcelable {
  public long id;
  public String type;
  public long time;
  public String content;

  public DbLogItem() {
  }

  protected DbLogItem(Parcel in) {
    id = in.readLong();
    type = in.readString();
    time = in.readLong();
    content = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(type);
    dest.writeLong(time);
    dest.writeString(content);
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
