/*
 * Kinds of media the player distinguishes: video, image and web content.
 */
package lt.telnolor.tv.app.player.media;

public enum MediaType2 {
    VIDEO, IMAGE, WEB
}
