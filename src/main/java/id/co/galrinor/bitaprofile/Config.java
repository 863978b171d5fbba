/*
 * Holds the endpoint strings that the activities and adapters fetch from, each built by appending
 * a fixed path to SERVER_URL. They are static finals computed once when Config is first
 * initialized, so the "bitaprofile.server" property has an effect only if it is set before that.
 */
package id.co.galrinor.bitaprofile;

public class Config {

    /**
     * The server base; the system property "bitaprofile.server" points the app at another one.
     */
    public static final String SERVER_URL =
            System.getProperty("bitaprofile.server", "https://company.example/");

    public static final String CAREER_URL_GET_ALL =
            SERVER_URL + "androfile/i2.php?pg=about&act=careerall";
    public static final String CAREER_URL_GET_ONE =
            SERVER_URL + "androfile/i2.php?pg=about&act=career&id=";

    public static final String AWARD_URL_GET_ALL =
            SERVER_URL + "androfile/i2.php?pg=about&act=awardall";
    public static final String AWARD_URL_GET_ONE =
            SERVER_URL + "androfile/i2.php?pg=about&act=award&id=";

    public static final String CLIENT_URL_GET_ALL =
            SERVER_URL + "androfile/i2.php?pg=about&act=client";

    public static final String PARTNER_URL_GET_ALL =
            SERVER_URL + "androfile/i2.php?pg=about&act=partnerall";
    public static final String PARTNER_URL_GET_ONE =
            SERVER_URL + "androfile/i2.php?pg=about&act=partner&id=";

    public static final String PROJECT_URL_GET_ALL =
            SERVER_URL + "androfile/i2.php?pg=project&act=all";
    public static final String PROJECT_URL_GET_ALL_CORE =
            SERVER_URL + "androfile/i2.php?pg=project&act=allcore&id=";
    public static final String PROJECT_URL_GET_ONE =
            SERVER_URL + "androfile/i2.php?pg=project&act=detail&id=";

    public static final String SERVICE_URL_GET_ALL =
            SERVER_URL + "androfile/i2.php?pg=service&act=all";
    public static final String SERVICE_URL_GET_ALL_COMPANY =
            SERVER_URL + "androfile/i2.php?pg=service&act=allcompany&id=";
    public static final String SERVICE_URL_GET_ONE =
            SERVER_URL + "androfile/i2.php?pg=service&act=detail&id=";

    /**
     * IMAGE_URL is the base for PartnerAdapter images; GALLERY_URL is used by ProjectAdapter,
     * ServiceAdapter and ProjectItemActivity.
     */
    public static final String IMAGE_URL = SERVER_URL + "images/";
    /**
     * GALLERY_URL lies inside IMAGE_URL's folder, so file "x.jpg" resolves to images/x.jpg in
     * PartnerAdapter but to images/gallery/x.jpg in the gallery users.
     */
    public static final String GALLERY_URL = SERVER_URL + "images/gallery/";

    /**
     * Key of the array that each reply object must hold; every parser calls getJSONArray with it,
     * and a reply without it throws JSONException, which the callers turn into the "Failed to
     * fetch data" toast.
     */
    public static final String TAG_JSON_ARRAY = "result";

    //file extension for images
    public static final String EXT_JPG = ".jpg";
    public static final String EXT_GIF = ".gif";
    public static final String EXT_PNG = ".png";
}
