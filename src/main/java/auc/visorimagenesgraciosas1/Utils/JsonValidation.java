/*
 * Tells whether a string parses as JSON with Gson: true on success, false when parsing throws any
 * exception.
 */
package auc.visorimagenesgraciosas1.Utils;

import com.google.gson.JsonParser;

public class JsonValidation {


    public boolean isJson(String JsonString){
        boolean ok = false;
        try{
            JsonParser parser = new JsonParser();
            parser.parse(JsonString);
            ok = true;
        }catch (Exception e){

        }
        return  ok;
    }
}
