/**
 * Holds one CSV row of link data; toString builds the report line, and equals identifies the same
 * link across two exports.
 */
public class UrlInfo {

	public String url = "";
	public String status = "";
	public String appearsOn = "";
	public String linkText = "";

	public UrlInfo(String status, String url, String linkText, String appearsOn) {
		this.url = url;
		this.status = status;
		this.appearsOn = appearsOn;
		this.linkText = linkText;

	}

	@Override
	public String toString() {
		return status + "," + url + "," + linkText + "," + appearsOn;
	}

	/**
	 * Status is left out of the match, so a link whose status changed still matches.
	 */
	public boolean equals(UrlInfo ui) {
		if (this.url.equalsIgnoreCase(ui.url)
				&& this.appearsOn.equalsIgnoreCase(ui.appearsOn)
				&& this.linkText.equalsIgnoreCase(ui.linkText)) {
			return true;
		} else {
			return false;
		}

	}
}
