/*
 * Listens to a SceneManager's scene changes (addSceneListener / removeSceneListener).
 */
package scene

interface SceneListener
