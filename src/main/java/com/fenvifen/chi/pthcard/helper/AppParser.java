/*
 * Turns a login reply XML string into a LoginInfo by walking it with a pull parser one event at a
 * time until the end of the document. On a start tag named user_name, user_id, errorcode, errmsg
 * or user_login, it steps once more to the next event, stores that event's text in the matching
 * field and logs it. Other tags and events are passed over. Parse and read errors are rethrown
 * unchecked, so no partly filled object is returned.
 */
package com.fenvifen.chi.pthcard.helper;

import android.util.Log;

import com.fenvifen.chi.pthcard.bean.LoginInfo;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AppParser extends BaseResponseConverter<LoginInfo> {

    @Override
    public LoginInfo xmlParser(String xmlData) {
        LoginInfo mLoginInfo = new LoginInfo();
        try {
            // A new factory and parser are made for each reply, so no parser state carries over
            // between responses.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(xmlData));
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = "";
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        nodeName = xmlPullParser.getName();
                        // Names are matched at any depth. A tag that appears twice overwrites the
                        // earlier value, so the last one wins.
                        if (nodeName.equals("user_name")){
                            // Steps to the event after the start tag. The stored value is right
                            // only when that event is the element's text: for example,
                            // <user_id>42</user_id> stores 42.
                            xmlPullParser.next();
                            mLoginInfo.setUser_name(xmlPullParser.getText());
                            Log.d("tag", "=====  user_name ===== " + mLoginInfo.getUser_name());
                        }else if (nodeName.equals("user_id")){
                            xmlPullParser.next();
                            mLoginInfo.setUser_id(xmlPullParser.getText());
                            Log.d("tag", "=====  user_id ===== " + mLoginInfo.getUser_id());
                        }else if (nodeName.equals("errorcode")){
                            xmlPullParser.next();
                            mLoginInfo.setErrorcode(xmlPullParser.getText());
                            Log.d("tag", "=====  errorcode ===== " + mLoginInfo.getErrorcode());
                        }else if (nodeName.equals("errmsg")){
                            xmlPullParser.next();
                            mLoginInfo.setErrmsg(xmlPullParser.getText());
                            Log.d("tag", "=====  errmsg ===== " + mLoginInfo.getErrmsg());
                        }else if (nodeName.equals("user_login")){
                            xmlPullParser.next();
                            mLoginInfo.setUser_login(xmlPullParser.getText());
                            Log.d("tag", "=====  user_login ===== " + mLoginInfo.getUser_login());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                }
                // After a matched field, this moves past the text event consumed above and lands
                // on the element's end tag, which the switch ignores.
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return mLoginInfo;
    }
}
