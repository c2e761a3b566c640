/*
 * Plain holder for one list entry: image id, type, title, stream URL, icon URL and channel list
 * text, with getters and setters for each.
 */
package com.zenvotra.pakintv;

public class listrow {

	private int imageId;
	private String type;
	private String title;
	private String streamingURL;
	private String channelIcon;
	private String channelsList;
	
	    /**
	     * getimgURL/setimgURL and getchannelIcon/setchannelIcon read and write the same
	     * channelIcon field under two names.
	     */
	    public String getimgURL() {
			return channelIcon;
		}
	public void setimgURL(String channelIcon) {
		this.channelIcon = channelIcon;
	}
	    /**
	     * Stores all six values as given, with no checks, so null or empty strings are kept as
	     * they are.
	     */
	    public listrow(int imageId, String type, String title, String streamingURL,String channelIcon, String channelsList) {
		this.imageId = imageId;
		this.type =type;
		this.title = title;				
		this.streamingURL = streamingURL;
		this.channelIcon = channelIcon;
		this.channelsList = channelsList;
	}
	
	public int getImageId() {
		return imageId;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public String getChannelsList() {
		return channelsList;
	}
	public void setChannelsList(String channelsList) {
		this.channelsList = channelsList;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStreamingURL() {
		return streamingURL;
	}
	public void setStreamingURL(String streamingURL) {
		this.streamingURL = streamingURL;
	}
	public String getchannelIcon() {
		return channelIcon;
	}
	public void setchannelIcon(String channelIcon) {
		this.channelIcon = channelIcon;
	}
	/**
	 * Any view that renders an entry through toString shows its title, which is null when the
	 * title is null.
	 */
	@Override
	public String toString() {
		return title;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
