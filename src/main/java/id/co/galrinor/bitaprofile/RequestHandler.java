package id.co.galrinor.bitaprofile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the screens. A failed request gives an empty string, never null, so that the
 * screens' JSONException branch leaves their views empty.
 */
public class RequestHandler {

    public String sendGetRequest(String requestURL) {
        StringBuilder sb = new StringBuilder();
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(requestURL).openConnection();
            BufferedReader bufferedReader =
                    new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                sb.append(s).append("\n");
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /**
     * Every URL that takes an id ends in "id=", so the id is appended to it.
     */
    public String sendGetRequestParam(String requestURL, String id) {
        return sendGetRequest(requestURL + id);
    }
}
