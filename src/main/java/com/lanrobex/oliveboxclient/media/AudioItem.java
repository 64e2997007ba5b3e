/*
 * Song record that stores its title in the inherited name field, so getTitle and getName always
 * agree. It adds the MediaStore album id and the artist.
 */
package com.lanrobex.oliveboxclient.media;

/**
 * A song from the MediaStore. The title is the name the lists show.
 */
public class AudioItem extends MediaInfo {

	private static final long serialVersionUID = 1L;

	private int albumId;
	private String artist;

	public String getTitle() {
		return getName();
	}

	public void setTitle(String title) {
		setName(title);
	}

	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}
}
