/*
 * String labels for the two media kinds, picture and movie.
 */
package device.constants

object MediaType2 {
    val pictureType = "picture"
    val movieType = "movie"
}
