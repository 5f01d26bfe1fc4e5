/*
 * Open, bodyless SceneListener implementation; subclasses override only the callbacks they need.
 */
package scene

open class EmptySceneListener : SceneListener
