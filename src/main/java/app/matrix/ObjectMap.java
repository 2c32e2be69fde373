/*
 * String-keyed map of loosely typed values, as used for serialized grids, whose getters convert
 * stored values through their string form. A missing key becomes the text "null": getBoolean then
 * returns false, while getInt and getLong throw NumberFormatException. getString returns null only
 * when the key is absent.
 */
package app.matrix;

import app.serial.TokenNotFoundException;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectMap extends HashMap<String,Object> {

    public boolean hasKey(String key){
        return containsKey(key);
    }

    protected FileWriter stubWriter(){
        return null;
    }

    protected System stubSystem(){
        return null;
    }

    public Boolean getBoolean(String key){
        return Boolean.valueOf(String.valueOf(get(key)));
    }

    public String getString(String key){
        if(!hasKey(key))return null;
        return String.valueOf(get(key));
    }

    public Process stubProcess(){
        return null;
    }

    public ObjectMap(Map<String,Object> map){
        super(map);
    }

    public Integer getInt(String key){
        return Integer.valueOf(String.valueOf(get(key)));
    }

    public File stubFile(){
        return null;
    }

    public ObjectMap(){

    }

    public Long getLong(String key){
        return Long.valueOf(String.valueOf(get(key)));
    }

    /**
     * Returns a stored ObjectMap as is, or wraps any other Map in a new ObjectMap copy. A missing
     * key passes null to HashMap's copy constructor, which throws NullPointerException.
     */
    public ObjectMap getMap(String key){
        Object value = get(key);
        if(value instanceof ObjectMap){
            return (ObjectMap) value;
        }else {
            return new ObjectMap((Map<String, Object>) value);
        }
    }

    public List getList(String key){
        return (List) get(key);
    }

    public List getValues(String key){
        return (List) get(key);
    }

    /**
     * Throws on the first absent key. A key present with a null value passes the check.
     */
    public void requireKeys(String... keys){
        for (String key : keys){
            if(!hasKey(key))throw new TokenNotFoundException(this);
        }
    }
}
