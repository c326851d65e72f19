package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.type.MessageType;

import java.util.List;

public interface MessageDao extends Dao<Integer, Message> {

 public List<Message> findMessageEntities();
    
 public List<Message> findMessage(MessageType mt);
 
  public List<Message> findMessageByDeliverType(String deliveryType);
  
  public List<Message> findMessageType(String deliveryType,MessageType mt);
  
  /**
   * Returns one message or null. templateId is matched with LIKE, so % and _ inside it act as
   * wildcards.
   */
  public Message findMessage(String deliveryType,MessageType mt,String templateId);

  /**
   * Like findMessage, but matches the message text instead of the template id (LIKE, so % and _
   * act as wildcards). Returns one message or null.
   */
  public Message findMessageByText(String deliveryType,MessageType mt,String message);

}
