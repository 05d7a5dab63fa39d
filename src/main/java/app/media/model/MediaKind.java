/*
 * Lists the two media kinds the app handles: audio and video.
 */
package app.media.model;

public enum MediaKind { AUDIO, VIDEO }
