/*
 * Deep-copies a Serializable object by writing it to an in-memory byte array with Java
 * serialization and reading it back.
 */
package com.welvenor.sharemall.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializeUtil {

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T object) {
        try{
            //把需要深拷贝的对象写入到ByteArrayOutputStream中
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(object);

            //从ByteArrayOutputStream中读取深拷贝的对象
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            return (T)objectInputStream.readObject();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
