/*
 * Posted on the EventBus after a favourite group was created or changed, so that pages showing
 * the favourites reload them.
 */
package event

class FavoriteChangedEvent
