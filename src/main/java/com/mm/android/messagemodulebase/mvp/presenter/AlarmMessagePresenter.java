/*
 * Drives an alarm-message list screen by loading alarms from the cloud message service page by
 * page, merging them into the shared AlarmMessageCache with head and tail marks that bound
 * contiguous ranges, and handing filtered lists back to the view. Almost every operation follows
 * one pattern: an LCBusinessHandler bound to the calling thread's Looper receives a result code (1
 * for success, anything else for failure) and updates the view, while a BaseRxOnSubscribe started
 * by RxThread does the blocking work away from that thread. Device serial, child id
 * (getDeviceName), time window (getStartTime to getAlarmType), filters and search text are read
 * from the view again on each call rather than stored. Deleting, marking read, resolving linked
 * record channels on click, talk-back requests and talk sessions use the same view and cache.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.message.view.AlarmDetailPresenter;
import app.message.view.AlarmDetailView;
import app.message.filter.MessageFilters;
import messagemark.AlarmMarkHelper;
import model.ChannelMessage;
import app.provider.MessageProvider;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager;
import alarm.AlarmMessageCache;
import alarm.ChannelTypeHelper;
import talk.TalkCallback;

import com.mm.android.messagemodule.common.FilterEventType;
import com.mm.android.messagemodule.common.FilterType;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Generic in the view type so a subclass can bind a narrower AlarmDetailView; every view access
 * goes through mView.get() and a cast to AlarmDetailView.
 */
public class AlarmMessagePresenter<T extends AlarmDetailView>
    extends BasePresenter<T>
    implements AlarmDetailPresenter
{
  /**
   * Taken from the view once at construction and reused for every handler, DeviceDao lookup and
   * string resource.
   */
  private Context context;
  /**
   * Each presenter owns its own RxThread, which runs every doTask away from the caller's thread.
   */
  private RxThread rxThread;
  /**
   * Protected so subclasses can reach it; used to read alarms back from the cache as lists and to
   * mark messages read.
   */
  protected MessageProvider messageRepository;

  public AlarmMessagePresenter(T view)
  {
    // super must run first because it sets mView, which the next line reads to get the context.
    super(view);
    this.context = ((AlarmDetailView)this.mView.get()).getContextInfo();
    this.rxThread = new RxThread();
    this.messageRepository = AppManager.getMessageProvider();
  }

  /**
   * Merges a freshly fetched page into the cache, treating the first element as the range head and
   * the last as its tail. The list must not be empty, or get(0) throws. Always returns true.
   */
  private boolean storeLoadedAlarms(List<UniAlarmMessageInfo> alarms, int childType, long lastAlarmId)
  {
    AlarmMessageCache messageCache = AlarmMessageCache.getInstance();

    UniAlarmMessageInfo newestAlarm = alarms.get(0);
    // With a one-element list, newestAlarm and oldestAlarm are the same object, so it ends up
    // carrying both the head and tail marks.
    UniAlarmMessageInfo oldestAlarm = alarms.get(alarms.size() - 1);


    AlarmMarkHelper.markFirst(newestAlarm);

    // -1 means a first page with no earlier cursor: the cache is cleared so older ranges cannot
    // join this one, and the oldest alarm closes the range as its tail.
    if (lastAlarmId == -1L)
    {
      messageCache.clear();
      AlarmMarkHelper.markLast(oldestAlarm);
    }
    else if (alarms.size() < 100)
    {
      // A page shorter than the 100 requested by queryCloudAlarms joins the cached alarm with
      // lastAlarmId, so that alarm loses its head mark and updateQueryFlag writes the changed flag
      // back to the cache. When no such alarm is cached, nothing is unmarked.
      UniAlarmMessageInfo appendAlarm = messageCache.queryById(childType, lastAlarmId);
      if (appendAlarm != null)
      {
        AlarmMarkHelper.clearFirstMark(appendAlarm);
        AlarmMessageCache.getInstance().updateQueryFlag(childType, appendAlarm.getId(), appendAlarm.getQueryFlag());
      }
    }
    else
    {
      // A full page of 100 is stored as a new, separate range marked at both ends; the cache is
      // cleared first so only this page remains afterwards.
      AlarmMarkHelper.markFirst(newestAlarm);
      AlarmMarkHelper.markLast(oldestAlarm);
      messageCache.clear();
    }

    // Saved last, so the head and tail marks set above are stored together with the alarms.
    messageCache.saveMessages(childType, alarms);

    return true;
  }

  /**
   * Closes the gap between two cached alarms: the alarm found by oldestAlarmId loses its head mark
   * and the one found by lastAlarmId loses its tail mark, then the batch and the covered window
   * are saved. requestAlarmList passes the view's last alarm id as lastAlarmId and the latest
   * cached id as oldestAlarmId. Always returns true.
   */
  private boolean storeAlarmRangeLocal(List<UniAlarmMessageInfo> alarms, int childType, String deviceId, String childId, String startTime, String endTime, long lastAlarmId, long oldestAlarmId)
  {
    AlarmMessageCache messageCache = AlarmMessageCache.getInstance();


    // findMessage returns null for an id that is not cached (for example -1), and then nothing is
    // unmarked.
    UniAlarmMessageInfo appendAlarm = messageCache.queryById(childType, oldestAlarmId);
    if (appendAlarm != null)
    {
      AlarmMarkHelper.clearFirstMark(appendAlarm);
      AlarmMessageCache.getInstance().updateQueryFlag(childType, appendAlarm.getId(), appendAlarm.getQueryFlag());
    }

    // The changed flag is written back through updateQueryFlag so the cache sees the removed tail
    // mark.
    UniAlarmMessageInfo appendAlarmHead = messageCache.queryById(childType, lastAlarmId);
    if (appendAlarmHead != null)
    {
      AlarmMarkHelper.clearLastMark(appendAlarmHead);
      AlarmMessageCache.getInstance().updateQueryFlag(childType, appendAlarmHead.getId(), appendAlarmHead.getQueryFlag());
    }

    // alarms may be null or empty here, because requestAlarmList also calls this when the cloud
    // returned nothing but a cached alarm exists.
    if ((alarms != null) && (!alarms.isEmpty())) {
      messageCache.saveMessages(childType, alarms);
    }
    // Runs even when no alarms were saved, so updateRange still records this device, child and
    // time window.
    AlarmMessageCache.getInstance().updateRange(childType, deviceId, childId, startTime, endTime);

    return true;
  }

  /**
   * Appends an older page below the cached alarm with id lastAlarmId: the page's last element
   * becomes the new tail and the old tail loses its mark. The list must not be empty. Always
   * returns true.
   */
  private boolean storeLoadedAlarmsTail(List<UniAlarmMessageInfo> alarms, int childType, long lastAlarmId)
  {
    AlarmMessageCache messageCache = AlarmMessageCache.getInstance();

    UniAlarmMessageInfo oldestAlarm = alarms.get(alarms.size() - 1);
    AlarmMarkHelper.markLast(oldestAlarm);

    // When lastAlarmId is -1 or not cached, only the new tail mark is set and the page is saved on
    // its own.
    UniAlarmMessageInfo appendAlarm = messageCache.queryById(childType, lastAlarmId);
    if (appendAlarm != null)
    {
      AlarmMarkHelper.clearLastMark(appendAlarm);
      AlarmMessageCache.getInstance().updateQueryFlag(childType, appendAlarm.getId(), appendAlarm.getQueryFlag());
    }
    messageCache.saveMessages(childType, alarms);

    return true;
  }

  /**
   * Returns a new list, so the caller's list is never modified; null input gives an empty list and
   * a view with no filters gives an unchanged copy. An alarm is kept only if it passes the event
   * filter and lies inside at least one time window.
   */
  private List<UniAlarmMessageInfo> applyFilters(List<UniAlarmMessageInfo> alarms)
  {
    List<UniAlarmMessageInfo> filteredAlarms = new ArrayList();

    if (alarms == null) {
      return filteredAlarms;
    }

    filteredAlarms.addAll(alarms);

    List<ChannelMessage> channelMessages = ((AlarmDetailView)this.mView.get()).getChannelList();

    if ((channelMessages == null) || (channelMessages.isEmpty())) {
      return filteredAlarms;
    }

    // hasFilter is reused with opposite meanings: in the event phase true means keep, in the time
    // phase true means drop.
    boolean hasFilter = true;

    List<ChannelMessage> timeFilters = new ArrayList();
    List<ChannelMessage> eventFilters = new ArrayList();

    // Filters of any type other than TIME_TYPE and EVENT_TYPE are ignored.
    for (ChannelMessage message : channelMessages) {
      if (message.getFilterType() == FilterType.TIME_TYPE) {
        timeFilters.add(message);
      } else if (message.getFilterType() == FilterType.EVENT_TYPE) {
        eventFilters.add(message);
      }
    }

    Iterator<UniAlarmMessageInfo> iterator = filteredAlarms.iterator();
    while (iterator.hasNext()) {
      UniAlarmMessageInfo alarm = iterator.next();

      // Reset for each alarm so the previous alarm's result cannot carry over.
      hasFilter = true;

      boolean hasEventFilter = !eventFilters.isEmpty();

      if (hasEventFilter) {
        // Only the first event filter is consulted; any further EVENT_TYPE entries have no effect.
        FilterEventType eventType = eventFilters.get(0).getEventType();
        List<String> eventMessages = MessageFilters.getEventTypeKeywords(eventType);

        // An empty type list for the event filter means no event restriction, and the alarm goes
        // straight on to the time check.
        if (!eventMessages.isEmpty())
        {
          // Starts as unmatched; a case-insensitive match against the alarm's message type sets it
          // back to true.
          hasFilter = false;

          for (String eventMessage : eventMessages) {
            if (eventMessage.equalsIgnoreCase(alarm.getAlarmMessageType()))
            {
              hasFilter = true;
              break;
            }
          }

          // IPC and ARC filters drop the listed alarm types instead of keeping them
          if ((eventType == FilterEventType.IPC_ALARM) || (eventType == FilterEventType.ARC_ALARM))
          {
            hasFilter = !hasFilter;
          }
          // Example: with listed types "A" and "B", an alarm of type "a" matches and is kept under
          // an ordinary event filter, but under IPC_ALARM the result is inverted and the alarm is
          // removed.
          if (!hasFilter) {
            iterator.remove();
            continue;
          }
        }
      }

      // From here hasFilter means the alarm lies outside every time window; it stays false when
      // there are no time filters.
      hasFilter = false;
      boolean hasTimeFilter = !timeFilters.isEmpty();

      if (hasTimeFilter) {
        hasFilter = true;

        for (ChannelMessage timeFilter : timeFilters) {
          // Both bounds are inclusive: with a window from 100 to 200, an alarm at 200 is kept and
          // one at 201 is dropped unless another window covers it.
          if ((timeFilter.getStartTime() <= alarm.getTime()) && (timeFilter.getEndTime() >= alarm.getTime()))
          {
            hasFilter = false;
            break;
          }

        }

      }

      // An alarm is dropped only when time filters exist and none of them matched.
      if ((hasTimeFilter) && 
        (hasFilter)) {
        iterator.remove();
      }
    }

    return filteredAlarms;
  }

  private boolean hasMultiFlagAbility()
  {
    // Each step of the chain is checked for null first, so a view without a device or without a
    // cloud device gives false instead of throwing.
    return (((AlarmDetailView)this.mView.get()).getDevice() != null) && (((AlarmDetailView)this.mView.get()).getDevice().getCloudDevice() != null) && (((AlarmDetailView)this.mView.get()).getDevice().getCloudDevice().hasAbility("MultiFlag"));
  }

  /**
   * Stamps each alarm in place with the view's device data; null or empty lists are left alone.
   * Callers pass the search text as name. The child id is overwritten only when the device lacks
   * MultiFlag ability, so otherwise the child id returned by the service is kept.
   */
  private void setAlarmDeviceInfo(String deviceId, String channelId, String name, List<UniAlarmMessageInfo> alarms)
  {
    if ((alarms != null) && (!alarms.isEmpty()))
      for (UniAlarmMessageInfo alarm : alarms) {
        alarm.setDeviceId(deviceId);

        if (!hasMultiFlagAbility()) {
          alarm.setChildId(channelId);
        }
        alarm.setName(name);
        // Child type comes from getDeviceType and cloud device type from getPageIndex, the same
        // for every alarm in the list.
        alarm.setChildType(((AlarmDetailView)this.mView.get()).getDeviceType());
        alarm.setCloudDeviceType(((AlarmDetailView)this.mView.get()).getPageIndex());
      }
  }

  /**
   * Deletes alarms on the server and then from the cache. With isAllDelete every alarm in the
   * view's window (getStartTime to getAlarmType) is deleted, otherwise only the given alarms by
   * id. The progress dialog shown here is hidden by the handler on every outcome.
   */
  @Override
  public void onAlarmListLoaded(final boolean isAllDelete, final List<UniAlarmMessageInfo> alarms)
  {
    ((AlarmDetailView)this.mView.get()).showProgressDialog();
    final Handler resultHandler = new LCBusinessHandler(this.context, Looper.myLooper())
    {
      @Override
      public void handleBusiness(Message msg)
      {
        ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).hideProgressDialog();
        switch (msg.what)
        {
          // Code 1 shows the list with the same flag and alarms that were passed in; any other
          // code shows the delete-failed toast.
          case 1:
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showAlarmList(isAllDelete, alarms);
            break;
          default:
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        }


      }

    };
    BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(resultHandler)
    {
      @Override
      public void doTask() throws BusinessException
      {
        boolean result = false;

        if (isAllDelete)
        {
          // AP child types use the AP-specific delete calls, chosen by comparing enum ordinals.
          if (UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal())
          {
            // Both window ends are parsed with the pattern yyyy-MM-dd HH:mm:ss and converted with
            // getNewRequestTime before being sent.
            result = AppManager.getMessageProvider().queryApMessagesInRange(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), "yyyy-MM-dd HH:mm:ss").getTime()), ChannelTypeHelper.DEFAULT_SOURCE);
          }
          else
          {
            result = AppManager.getMessageProvider().queryDeviceMessagesInRange(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), "yyyy-MM-dd HH:mm:ss").getTime()), ChannelTypeHelper.DEFAULT_SOURCE);
          }

        }
        else
        {
          // Ids are taken in list order; alarms must be non-null when isAllDelete is false, or the
          // loop throws.
          List<Long> ids = new ArrayList();
          for (UniAlarmMessageInfo alarm : alarms) {
            ids.add(Long.valueOf(alarm.getId()));
          }
          if (UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal())
          {
            result = AppManager.getMessageProvider().deleteApMessagesByIds(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ids, ChannelTypeHelper.DEFAULT_SOURCE);
          }
          else
          {
            // Unlike the AP call, the non-AP id deletion also sends the window start time.
            result = AppManager.getMessageProvider().deleteChannelMessagesByIds(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ids, ChannelTypeHelper.DEFAULT_SOURCE, TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()));
          }
        }

        // On server failure code 2 is sent and the cache is not touched, so cache and server stay
        // consistent.
        if (!result)
        {
          resultHandler.obtainMessage(2).sendToTarget();
          return;
        }

        // The cache is cleaned only after the server delete succeeded, using the same window
        // strings that were sent to the server.
        if (isAllDelete) {
          AlarmMessageCache.getInstance()
                  .deleteMessagesInRange(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType());
        }
        else
        {
          AlarmMessageCache.getInstance()
                  .removeMessages(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), alarms);

          // After single deletions the remaining cached list has its end marks reset: a sole
          // survivor gets flag 3, otherwise the first alarm gets 2 and the last gets 1.
          List<UniAlarmMessageInfo> cacheList = AlarmMessageCache.getInstance()
                  .getMessages(true);
          if ((cacheList != null) && (!cacheList.isEmpty())) {
            if (cacheList.size() == 1) {
              AlarmMessageCache.getInstance()
                      .updateQueryFlag(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), cacheList.get(0).getId(), 3);
            }
            else
            {
              AlarmMessageCache.getInstance()
                      .updateQueryFlag(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), cacheList.get(0).getId(), 2);
              AlarmMessageCache.getInstance()
                      .updateQueryFlag(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), cacheList.get(cacheList.size() - 1).getId(), 1);
            }
          }
        }

        // Success is reported only after the cache update, so the view redraws from the updated
        // state.
        resultHandler.obtainMessage(1).sendToTarget();
      }
    };
    this.rxThread.createThread(rxSubscribe);
  }

  /**
   * Resolves the channel numbers linked to an alarm for recording, first from the alarm's desc
   * JSON and otherwise by querying the device, then either posts an EventBus event or opens the
   * alarm detail.
   */
  @Override
  public void handleAlarmClick(final UniAlarmMessageInfo alarm)
  {
    ((AlarmDetailView)this.mView.get()).showProgressDialog();

    final LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper())
    {
      @Override
      public void handleBusiness(Message msg)
      {
        ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).hideProgressDialog();

        switch (msg.what) {
          case 1:
            // Always an int[] built by doTask, possibly empty.
            int[] linkRecordChannelNums = (int[])msg.obj;

            LogHelper.d("blue", "int[] = " + linkRecordChannelNums.toString(), null);

            // When isAlarmEnabled is true the click goes out through EventBus instead of the
            // detail view: "msg" joins name, device key, child id, alarm type and time string with
            // "::" (for example name "Door", key K, child "0" gives "Door::K::0::type::time"), and
            // "linkChannelNums" carries the channel array.
            if (((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).isAlarmEnabled()) {
              Bundle bundle = new Bundle();

              bundle.putString("msg", alarm.getName() + "::" + AppManager.getDeviceProvider().getMappedDeviceId(alarm.getDeviceId()) + "::" + alarm.getChildId() + "::" + alarm.getAlarmMessageType() + "::" + alarm.getTimeStr());
              bundle.putIntArray("linkChannelNums", linkRecordChannelNums);
              EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK, bundle));
            }
            else {
              ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showAlarmDetail(alarm, linkRecordChannelNums);
            }



            break;
          // Expects msg.obj to be a BusinessException and turns it into an error tip.
          case 2:
          default:
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj, AlarmMessagePresenter.this.context, new int[0]), 0);
        }
      }
    };
    BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(businessHandler)
    {
      @Override
      public void doTask() throws BusinessException
      {
        LogUtil.i("blue", "AlarmMessage desc = " + alarm.getDesc());

        // Raw list that holds the Integer channel numbers from either source.
        List linkRecordChannelNums = new ArrayList();
        JSONObject json = null;
        String realType = "";
        int realIndex = -1;
        boolean recordEnable = false;
        // desc is parsed only when not empty; a parse error is printed and leaves the defaults,
        // while channels read before the error are kept.
        if (!TextUtils.isEmpty(alarm.getDesc())) {
          try {
            json = new JSONObject(alarm.getDesc());
            realType = json.optString("realType", "");
            realIndex = json.optInt("realIndex", -1);
            recordEnable = json.optBoolean("RecordEnable", false);
            JSONArray jsonArray = json.optJSONArray("RecordChannels");
            if (jsonArray != null) {
              // optInt gives 0 for an entry that is not a number, so such entries become channel
              // 0.
              for (int i = 0; i < jsonArray.length(); i++) {
                linkRecordChannelNums.add(Integer.valueOf(jsonArray.optInt(i)));
              }
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
        // Without realIndex in the JSON the child id is used; it must then be numeric, or
        // Integer.parseInt throws.
        if (realIndex == -1) {
          realIndex = Integer.parseInt(alarm.getChildId());
        }
        LogUtil.i("blue", "handleCloudLinkAlarmChannels realIndex = " + realIndex);
        // The device is queried only when the JSON gave no channels. It is looked up by the
        // alarm's device id as its serial in the current user's DeviceDao; if it is not found, the
        // list stays empty and an empty array is delivered.
        if (linkRecordChannelNums.size() == 0) {
          DeviceEntity deviceEntity = DeviceDao.getInstance(AlarmMessagePresenter.this.context, AppManager.getAccountProvider().getUsername(3)).getDeviceBySN(alarm.getDeviceId());
          if (deviceEntity != null) {
            String sn = deviceEntity.getSN();
            String name = deviceEntity.getUserName();
            String pwd = deviceEntity.getRealPwd();
            linkRecordChannelNums = AppManager.getMessageProvider().queryRecordChannels(sn, name, pwd, realIndex, 15000);
          }
        }
        LogUtil.d("blue", "recordChannelList = " + linkRecordChannelNums.toString());
        // Unboxed into an int[] so the result can travel in Message.obj and go straight into the
        // Bundle.
        int[] linkRecordChannelNumsInt = new int[linkRecordChannelNums.size()];
        for (int i = 0; i < linkRecordChannelNums.size(); i++) {
          linkRecordChannelNumsInt[i] = ((Integer)linkRecordChannelNums.get(i)).intValue();
        }

        businessHandler.obtainMessage(1, linkRecordChannelNumsInt).sendToTarget();
      }
    };
    this.rxThread.createThread(rxSubscribe);
  }

  /**
   * Requests ARC talk-back on the alarm's channel for the device's serial, sending 15000 with the
   * request. Success shows name as the title; the handler's other branch shows the device name and
   * an error tip read from msg.obj, while a false result sends no message at all.
   */
  @Override
  public void openLiveVideo(final DeviceEntity deviceEntity, final String name, final UniAlarmMessageInfo alarm)
  {
    final LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper())
    {
      @Override
      public void handleBusiness(Message msg)
      {
        switch (msg.what) {
          case 1:
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showTitle(name);
            break;
          default:
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showDeviceName(name);
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj, AlarmMessagePresenter.this.context, new int[0]), 0);
        }


      }

    };
    BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(businessHandler)
    {
      @Override
      public void doTask() throws BusinessException
      {
        // alarm.getArcTalkBackInfo() must be non-null, or the task throws before the request is
        // made.
        boolean result = AppManager.getMessageProvider().setChannelTalkMode(deviceEntity.getSN(), name, alarm.getArcTalkBackInfo().getChannel(), 15000);

        if (result) {
          businessHandler.obtainMessage(1).sendToTarget();
        }
      }
    };
    // The task starts only when rxThread is set; otherwise nothing is requested and the view is
    // not updated.
    if (this.rxThread != null)
      this.rxThread.createThread(rxSubscribe);
  }

  public MessageProvider getMessageRepository()
  {
    return this.messageRepository;
  }

  /**
   * Loads the next older page: it takes a cursor from the last alarm the view shows, bounds the
   * cloud query with the latest cached alarm, merges the page into the cache, then reads the
   * merged, filtered list back through the repository.
   */
  @Override
  public void requestAlarmList()
  {
    LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper())
    {
      @Override
      public void handleBusiness(Message msg)
      {
        switch (msg.what) {
          case 1:
            // Code 1 appends the filtered alarms with the flag false.
            List<UniAlarmMessageInfo> alarms = (List)msg.obj;
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).appendAlarms(alarms, false);
            break;
          default:
            // arg1 4003 only ends the refresh; any other arg1, including 0 from the repository's
            // onError, shows the matching error tip.
            if (msg.arg1 == 4003) {
              ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).finishRefresh();
            } else {
              ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1), 0);
            }
        }


      }

    };
    BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(businessHandler)
    {
      @Override
      public void doTask() throws BusinessException
      {
        List alarms = null;

        long newestAlarmId = -1L;
        long oldestAlarmId = -1L;
        // With an empty view list the cursor starts at the window's end value from getAlarmType.
        String nextFlagTime = ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType();

        List<UniAlarmMessageInfo> resultAlarms = ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmList();
        // When the view already shows alarms, the cursor moves to one second before the last shown
        // alarm (12:00:00 becomes 11:59:59) and that alarm's id becomes oldestAlarmId.
        if ((resultAlarms != null) && (!resultAlarms.isEmpty())) {
          UniAlarmMessageInfo lastMessage = resultAlarms.get(((List)resultAlarms).size() - 1);

          nextFlagTime = TimeUtils.long2String(TimeUtils.stringToDate(lastMessage.getTimeStr(), "yyyy-MM-dd HH:mm:ss").getTime() - 1000L, "yyyy-MM-dd HH:mm:ss");

          oldestAlarmId = lastMessage.getId();
        }

        // Finds the latest cached alarm between the window start and the cursor; its id becomes
        // the upper bound of the cloud query, and it stays -1 when nothing is cached there.
        UniMessageInfo localHeadAlarm = AlarmMessageCache.getInstance().queryLatestMessage(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), nextFlagTime);

        if (localHeadAlarm != null) {
          newestAlarmId = localHeadAlarm.getId();
        }

        alarms = AlarmMessagePresenter.this.queryCloudAlarms(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), "yyyy-MM-dd HH:mm:ss").getTime()), oldestAlarmId, newestAlarmId);

        // Empty cloud result: with nothing cached either, code 2 with arg1 4003 is sent and the
        // task stops before reading the repository; otherwise the cached ranges are still joined.
        if ((alarms == null) || (alarms.isEmpty())) {
          if ((localHeadAlarm == null) || (localHeadAlarm.getId() == -1L))
          {
            businessHandler.obtainMessage(2, 4003, 4003, alarms).sendToTarget();
            return;
          }
          else
          {
            AlarmMessagePresenter.this.storeAlarmRangeLocal(alarms, ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), oldestAlarmId, newestAlarmId);
          }
        }
        else if (newestAlarmId == -1L)
        {
          AlarmMessagePresenter.this.storeLoadedAlarmsTail(alarms, ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), oldestAlarmId);
        }
        else
        {
          // A page under 100 has reached the cached alarm and closes the gap; a full page of 100
          // may not have, so it is only appended as a tail.
          if (alarms.size() < 100)
            AlarmMessagePresenter.this.storeAlarmRangeLocal(alarms, ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), oldestAlarmId, newestAlarmId);
          else {
            AlarmMessagePresenter.this.storeLoadedAlarmsTail(alarms, ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), oldestAlarmId);
          }
        }

        // The view gets the repository's result rather than the raw cloud page, so cache contents
        // and filters decide what is shown.
        AlarmMessagePresenter.this.messageRepository.loadCachedMessages(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), new Subscriber<List<UniAlarmMessageInfo>>()
        {
          @Override
          public void onCompleted()
          {
          }

          @Override
          public void onError(Throwable e)
          {
            businessHandler.obtainMessage(2).sendToTarget();
          }

          @Override
          public void onNext(List<UniAlarmMessageInfo> alarms)
          {
            // Filtered and then stamped with the view's serial, child id and search text before
            // being sent with code 1 and arg1 0.
            List filterAlarms = AlarmMessagePresenter.this.applyFilters(alarms);

            AlarmMessagePresenter.this.setAlarmDeviceInfo(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getSearchText(), filterAlarms);

            LCBusinessHandler tempHandler = businessHandler;
            tempHandler.obtainMessage(1, 0, 0, filterAlarms).sendToTarget();
          }
        });
      }
    };
    this.rxThread.createThread(rxSubscribe);
  }

  /**
   * Picks the AP or general query by childType, always asks for a page of 100 between the two id
   * bounds, and stamps the results with setAlarmDeviceInfo. The result may be null, which that
   * method tolerates.
   */
  private List<UniAlarmMessageInfo> queryCloudAlarms(int childType, String deviceId, String childId, String startTime, String endTime, long oldestMessageId, long newestMessageId)
          throws BusinessException
  {
    List alarms = null;
    if (UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == childType) {
      alarms = AppManager.getMessageProvider().queryApAlarmMessages(deviceId, childId, startTime, endTime, oldestMessageId, newestMessageId, 100, ChannelTypeHelper.DEFAULT_SOURCE);
    }
    else
    {
      Context appContext = AppManager.getAppProvider().getAppContext();
      DeviceDao deviceDao = DeviceDao.getInstance(appContext, AppManager.getAccountProvider().getUsername(3));

      // deviceEntity is null for a serial not stored in the current user's DeviceDao; the catalog
      // is then sent as an empty string.
      DeviceEntity deviceEntity = deviceDao.getDeviceBySN(deviceId);

      boolean isMultiAbility = hasMultiFlagAbility();

      // localFlag is 1 only for devices with MultiFlag ability, otherwise 0.
      int localFlag = isMultiAbility ? 1 : 0;

      alarms = AppManager.getMessageProvider().queryAlarmMessages(deviceId, childId, localFlag, startTime, endTime, oldestMessageId, newestMessageId, 100, ChannelTypeHelper.DEFAULT_SOURCE, "", deviceEntity == null ? "" : deviceEntity.getCatalog());
    }


    setAlarmDeviceInfo(deviceId, childId, ((AlarmDetailView)this.mView.get()).getSearchText(), alarms);
    return alarms;
  }

  /**
   * Reads only the cache, never the network, for the view's device, child and window, then filters
   * and stamps the result. childId must be non-null, since equals is called on it.
   */
  private List<UniAlarmMessageInfo> queryFilteredAlarms()
          throws BusinessException
  {
    int childType = ChannelTypeHelper.getChildType(((AlarmDetailView)this.mView.get()).getDeviceType()).ordinal();
    String deviceId = ((AlarmDetailView)this.mView.get()).getDeviceSn();
    String childId = ((AlarmDetailView)this.mView.get()).getDeviceName();
    String startTime = ((AlarmDetailView)this.mView.get()).getStartTime();
    String endTime = ((AlarmDetailView)this.mView.get()).getAlarmType();
    boolean isMultiAbility = false;

    // The MultiFlag query mode is used only for a specific child: a child id of "-1" always keeps
    // it off.
    if ((!childId.equals("-1")) && (hasMultiFlagAbility())) {
      isMultiAbility = true;
    }

    List alarms = applyFilters(AlarmMessageCache.getInstance().queryMessages(childType, deviceId, isMultiAbility ? childId : "", startTime, endTime));

    setAlarmDeviceInfo(((AlarmDetailView)this.mView.get()).getDeviceSn(), ((AlarmDetailView)this.mView.get()).getDeviceName(), ((AlarmDetailView)this.mView.get()).getSearchText(), alarms);

    return alarms;
  }

  /**
   * Fetches the first cloud page with both cursors at -1, restarts the cached range from it, marks
   * a pending pushed message read and then reads the merged list back through the repository.
   */
  @Override
  public void loadMoreAlarms()
  {
    LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper())
    {
      @Override
      public void handleBusiness(Message msg)
      {
        // Only code 1 with arg1 0 appends; arg1 4003 ends the refresh, arg1 4 shows the empty view
        // and a tip, and everything else, including arg1 0 from onError, shows the tip text and
        // passes it to showAlarmCount.
        if ((msg.what == 1) && (msg.arg1 == 0)) {
          ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).appendAlarms((List)msg.obj, true);
        }
        else if (msg.arg1 == 4003) {
          ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).finishRefresh();
        }
        else if (msg.arg1 == 4) {
          ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showEmptyView();
          ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1), 0);
        } else {
          ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1), 0);
          ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showAlarmCount(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
        }
      }
    };
    BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(businessHandler)
    {
      @Override
      public void doTask() throws BusinessException
      {
        List alarms = AlarmMessagePresenter.this.queryCloudAlarms(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()), TimeUtils.getNewRequestTime(TimeUtils.stringToDate(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), "yyyy-MM-dd HH:mm:ss").getTime()), -1L, -1L);
        if ((alarms != null) && (!alarms.isEmpty())) {
          // Passing -1 makes storeLoadedAlarms clear the cache and start a new range from this
          // page.
          AlarmMessagePresenter.this.storeLoadedAlarms(alarms, ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), -1L);

          List<Long> ids = new ArrayList();

          // a pending push message of the form "<id>::...read..." marks that message as read
          String idString = AppManager.getMessageProvider().getNewMessageFlag();
          // The text before the first "::" must be a number, or parseLong throws; for example
          // "42::read" marks id 42.
          if ((idString != null) && (idString.length() > 0) && (idString.contains("read")))
          {
            String[] parts = idString.split("::");
            long id = Long.parseLong(parts[0]);
            ids.add(Long.valueOf(id));
            AlarmMessagePresenter.this.messageRepository.markMessagesRead(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ids);
          }

          AlarmMessagePresenter.this.messageRepository.loadCachedMessages(ChannelTypeHelper.getChildType(((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceType()).ordinal(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceSn(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getDeviceName(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getStartTime(), ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getAlarmType(), new Subscriber<List<UniAlarmMessageInfo>>()
          {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
              businessHandler.obtainMessage(2).sendToTarget();
            }

            @Override
            public void onNext(List<UniAlarmMessageInfo> alarms)
            {
              // An empty repository result is reported with arg1 4003, the same as an empty cloud
              // page.
              if ((alarms == null) || (alarms.isEmpty()))
              {
                LCBusinessHandler tempHandler = businessHandler;
                tempHandler.obtainMessage(2, 4003, 4003, alarms).sendToTarget();
              }
              else
              {
                List filterAlarms = AlarmMessagePresenter.this.applyFilters(alarms);

                LCBusinessHandler tempHandler = businessHandler;
                tempHandler.obtainMessage(1, 0, 0, filterAlarms).sendToTarget();
              }
            }
          });
        }
        else {
          // An empty cloud page leaves the cache untouched and only reports arg1 4003.
          businessHandler.obtainMessage(2, 4003, 4003, alarms).sendToTarget();
        }
      }
    };
    this.rxThread.createThread(rxSubscribe);
  }

  /**
   * Marks the given alarms read by id on the calling thread, with no RxThread, then posts the
   * event that leaves edit mode. deleteList must be non-null.
   */
  @Override
  public void onAlarmMessagesLoaded(List<UniAlarmMessageInfo> deleteList) {
    String deviceType = ((AlarmDetailView)this.mView.get()).getDeviceType();
    List ids = new ArrayList();
    for (UniAlarmMessageInfo info : deleteList) {
      ids.add(Long.valueOf(info.getId()));
    }
    getMessageRepository().markMessagesRead(ChannelTypeHelper.getChildType(deviceType).ordinal(), ids);

    EventBus.getDefault().post(new UniMessageEvent("event_message_exit_editmode"));
  }

  /**
   * Shows the cached, filtered alarms at once, without any network request, then starts the
   * refresh layout's automatic refresh.
   */
  @Override
  public void refreshAlarmList()
  {
    ((AlarmDetailView)this.mView.get()).showProgressDialog();

    LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper())
    {
      @Override
      public void handleBusiness(Message msg)
      {
        ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).hideProgressDialog();

        List<UniAlarmMessageInfo> newAlarms = null;

        switch (msg.what) {
          case 1:
            // Code 1 shows the page with the flag true; any other code shows the init-failed
            // toast.
            newAlarms = (List)msg.obj;
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showAlarmPage(newAlarms, true);
            break;
          default:
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(StringResourceIds.message_message_initfailed, 0);
        }

        // Runs after both success and failure, and only when the view has a refresh layout.
        if (((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getRefreshLayout() != null)
          ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).getRefreshLayout().autoRefresh();
      }
    };
    BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(businessHandler)
    {
      @Override
      public void doTask() throws BusinessException
      {
        List alarms = AlarmMessagePresenter.this.queryFilteredAlarms();

        businessHandler.obtainMessage(1, alarms).sendToTarget();
      }
    };
    this.rxThread.createThread(rxSubscribe);
  }

  /**
   * Starts a talk session on the device channel through the talk provider and shows the alarm
   * detail dialog once it succeeds. Only onTalkSuccess and onTalkResult hide the progress dialog
   * shown here; onNoTalkAbility and onTalkStop only log.
   */
  @Override
  public void openPlayback(final Device device, final int channel, final UniAlarmMessageInfo alarm)
  {
    ((AlarmDetailView) this.mView.get()).showProgressDialog();

    AppManager.getTalkProvider().startTalk(this.context, device, channel, new TalkCallback()
    {
      @Override
      public void onNoTalkAbility() {
        LogUtil.d("hsv,", "onNoTalkAbility");
      }

      @Override
      public void onTalkSuccess() {
        LogUtil.d("hsv,", "onTalkSuccess");
        ((AlarmDetailView) AlarmMessagePresenter.this.mView.get()).hideProgressDialog();

        ((AlarmDetailView) AlarmMessagePresenter.this.mView.get()).showAlarmDetailDialog(alarm);
      }

      @Override
      public void onTalkStop() {
        LogUtil.d("hsv,", "onTalkStop");
      }

      @Override
      public void onTalkFail()
      {
        // Hides the empty view and leaves the progress dialog showing.
        LogUtil.d("hsv,", "onTalkFail");

        ((AlarmDetailView) AlarmMessagePresenter.this.mView.get()).hideEmptyView();
      }

      @Override
      public void onTalkResult(String errorCode, int status) {
        LogUtil.d("hsv", "error = " + errorCode + "  type = " + status);

        ((AlarmDetailView) AlarmMessagePresenter.this.mView.get()).hideProgressDialog();

        String errorString;
        // A switch on a String compares with equals, so the codes must match exactly; each known
        // code maps to its string resource and unknown codes give an empty string.
        switch (errorCode) {
          case "1001":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.channel_no_bind_siren);
            break;
          case "1002":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.out_of_time_limit);
            break;
          case "1003":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.hub_talk_back_disabled);
            break;
          case "1004":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.hub_lccall_disabled);
            break;
          case "1005":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.siren_no_bind_room);
            break;
          case "1006":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.siren_talk_disabled);
            break;
          case "1007":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.siren_disabled);
            break;
          case "1008":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.siren_offilne);
            break;
          case "1009":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.siren_no_exist);
            break;
          case "1010":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.gateway_channel_using_toast);
            break;
          case "1011":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.talk_fail_signal_interference);
            break;
          case "1012":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.mobile_common_bec_operate_fail);
            break;
          case "20023":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.web_cos_errorcode_DC10020530);
            break;
          case "503000":
            errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.talk_disconnected);
            break;
          default:
            errorString = "";
            break;
        }

        // Unknown code with status 99 falls back to the generic operation-failed text: ("", 99)
        // shows it, ("1002", 99) keeps out_of_time_limit, and ("", 0) stays empty.
        if ((errorString.isEmpty()) && (status == 99)) {
          errorString = AlarmMessagePresenter.this.context.getString(StringResourceIds.mobile_common_bec_operate_fail);
        }
        // An empty message means no toast is shown.
        if (!errorString.isEmpty()) ((AlarmDetailView) AlarmMessagePresenter.this.mView.get()).showToastInfo(errorString);
      }

      @Override
      public void onTalkBusyLine()
      {
        LogUtil.d("hsv,", "onTalkBusyLine");

        ((AlarmDetailView) AlarmMessagePresenter.this.mView.get()).showToastInfo(StringResourceIds.play_module_video_busy_line);
      }
    });
  }

  @Override
  public void stopTalk()
  {
    // Delegates directly to the talk provider; the presenter keeps no talk state of its own.
    AppManager.getTalkProvider().stopTalk();
  }

  /**
   * Reloads the filtered alarms from the cache in the background and gives them to
   * showLoadedAlarms together with talkEnabled; the flag is only passed on to the view.
   */
  @Override
  public void setTalkEnabled(final boolean talkEnabled)
  {
    final LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper())
    {
      @Override
      public void handleBusiness(Message msg)
      {
        List alarms = null;

        switch (msg.what) {
          case 1:
            // Code 1 carries the list from queryFilteredAlarms; any other code shows the
            // init-failed toast.
            alarms = (List)msg.obj;

            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showLoadedAlarms(alarms, talkEnabled);
            break;
          default:
            ((AlarmDetailView)AlarmMessagePresenter.this.mView.get()).showToastInfo(StringResourceIds.message_message_initfailed, 0);
        }


      }

    };
    BaseRxOnSubscribe rxSubscribe = new BaseRxOnSubscribe(businessHandler)
    {
      @Override
      public void doTask() throws BusinessException
      {
        List alarms = AlarmMessagePresenter.this.queryFilteredAlarms();

        businessHandler.obtainMessage(1, alarms).sendToTarget();
      }
    };
    this.rxThread.createThread(rxSubscribe);
  }
}
