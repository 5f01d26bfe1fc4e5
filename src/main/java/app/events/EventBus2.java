/*
 * Declares one generic subscribe method that pairs an event class with a receiver of that type or
 * a supertype.
 */
package app.events;

public interface EventBus2 {

    /**
     * 订阅事件
     *
     * @param eventClass 事件类型
     * @param apiRequestManager        订阅者
     */
    <T extends Object> void subscribe(Class<T> eventClass, ApiRequestManager<? super T> apiRequestManager);
}
