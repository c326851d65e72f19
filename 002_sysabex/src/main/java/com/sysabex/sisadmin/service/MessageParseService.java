/*
 * Renders message text as a Velocity template: values from a string map go into a VelocityContext,
 * and the injected VelocityEngine merges them into a StringWriter. buildOutMessage picks which map
 * keys to expose by MessageType and sets a matching log tag. buildOutStringMessage exposes one
 * fixed set of keys for any text. Both return an empty string when the template is null. A key
 * missing from the map is put with a null value, except the marks subjects, which default to empty
 * strings.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Message;
import com.sysabex.sisadmin.type.MessageType;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageParseService")
public class MessageParseService {

	private static final Log log = LogFactory
			.getLog(MessageParseService.class);

	@Autowired
	private VelocityEngine velocityEngine;
	
	/**
	 * Utility method that performs an Velocity merge to of the properties found
	 * in the Velocity Context with the Template, returning a populated message
	 * for delivery
	 */
	public String buildOutMessage(MessageType msgType, Message msg,Map<String,String> msgData) throws IOException {
		// Collects the Velocity output and stays empty when msg is null, giving "".
		StringWriter stringWrite = new StringWriter();	
		String message;
		String msgLog = null;
		
		if (msg != null) {
			// The stored template text of the Message is evaluated, not the Message object.
			message = msg.getMessage();
			VelocityContext context = new VelocityContext();
			// A MessageType value not listed below leaves the context empty and msgLog null.
			switch(msgType){
			// GENERAL, HOLIDAYS and GREETINGS fall through to BULKSMS, so all four expose the same
			// five keys and use the HolidayMessage log tag.
			case GENERAL:				
			case HOLIDAYS:				
			case GREETINGS:				
			case BULKSMS:				
				context.put("student", msgData.get("student"));
				context.put("teacher", msgData.get("teacher"));
				context.put("schoolName", msgData.get("schoolName"));
				context.put("admissionNo", msgData.get("admissionNo"));
				context.put("gradeName", msgData.get("gradeName"));
				msgLog = "HolidayMessage";
				break;

			// Fee dues expose amounts due, paid and total along with the fee's group, term, month
			// and name.
			case FEEDUES:				
				context.put("student", msgData.get("student"));
				context.put("feeDue", msgData.get("feeDue"));
				context.put("feePaid", msgData.get("feePaid"));
				context.put("feeTotal", msgData.get("feeTotal"));
				context.put("feeGroup", msgData.get("feeGroup"));
				context.put("feeTerm", msgData.get("feeTerm"));
				context.put("feeMonth", msgData.get("feeMonth"));
				context.put("feeName", msgData.get("feeName"));
				context.put("schoolName", msgData.get("schoolName"));
				msgLog = "feeDuesMessage";
				break;
				
			// Payments add discount, payment type, cheque status, fee date and realisation date,
			// but not feeDue.
			case FEEPAYMENTS:				
				context.put("student", msgData.get("student"));
				context.put("feePaid", msgData.get("feePaid"));
				context.put("feeTotal", msgData.get("feeTotal"));
				context.put("feeGroup", msgData.get("feeGroup"));
				context.put("feeDiscount", msgData.get("feeDiscount"));
				context.put("paymentType", msgData.get("paymentType"));
				context.put("chequeStatus", msgData.get("chequeStatus"));
				context.put("feeTerm", msgData.get("feeTerm"));
				context.put("feeMonth", msgData.get("feeMonth"));
				context.put("feeDate", msgData.get("feeDate"));
				context.put("feeName", msgData.get("feeName"));
				context.put("realisationDate", msgData.get("realisationDate"));
				context.put("schoolName", msgData.get("schoolName"));
				msgLog = "feePaymentsMessage";
				break;
				
			case MARKSCARD:				
				context.put("student", msgData.get("student"));
				// Each absent subject becomes an empty string rather than null. A map holding only
				// subject1 and subject2 gives subject3 through subject7 as "", so a seven-slot
				// template prints blanks there instead of unresolved references.
				String value1 = msgData.get("subject1");
				if(value1 != null){
					context.put("subject1", msgData.get("subject1"));
				} else{
					context.put("subject1","");
				}
				String value2 = msgData.get("subject2");
				if(value2 !=null){
					context.put("subject2", msgData.get("subject2"));
				} else{
					context.put("subject2", "");
				}
				String value3 = msgData.get("subject3");
				if(value3 != null){
					context.put("subject3", msgData.get("subject3"));
				}else{
					context.put("subject3", "");
				}
				String value4 = msgData.get("subject4");
				if(value4 != null){
					context.put("subject4", msgData.get("subject4"));
				} else{
					context.put("subject4", "");
				}
				String value5 = msgData.get("subject5");
				if(value5 != null){
					context.put("subject5", msgData.get("subject5"));
				}else{
					context.put("subject5", "");
				}
				String value6 = msgData.get("subject6");
				if(value6 != null){
					context.put("subject6", msgData.get("subject6"));
				} else{
					context.put("subject6", "");
				}
				String value7 = msgData.get("subject7");
				if(value7 != null){
					context.put("subject7", msgData.get("subject7"));
				} else{
					context.put("subject7", "");
				}
								
				// The remaining marks keys are put without defaults and may be null.
				context.put("test", msgData.get("test"));
				context.put("terms", msgData.get("terms"));
				context.put("total", msgData.get("total"));
				context.put("secured", msgData.get("secured"));
				context.put("percentage", msgData.get("percentage"));
				context.put("schoolName", msgData.get("schoolName"));
				msgLog = "marksCardMessage";
				break;
			
			// Slab-wise messages get only the student value.
			case STUDENTSLABS:				
				context.put("student", msgData.get("student"));
				msgLog = "studentSlabWiseMessage";
				break;
			}
			// Velocity errors are passed on to the caller, so no partial result is returned.
			velocityEngine.evaluate(context, stringWrite, msgLog, message);
		}
		return stringWrite.toString();

	}
	/**
	 * Takes raw template text rather than a stored Message, exposes the same keys whatever the
	 * text, and uses the Information log tag.
	 */
	public String buildOutStringMessage(String msg,Map<String,String> msgData) throws IOException {
		StringWriter stringWrite = new StringWriter();
		VelocityContext context = new VelocityContext();	
		String msgLog = "Information";
		// As in buildOutMessage, a null msg gives an empty result.
		if (msg != null) {
			// With a non-null msg and a null msgData, this get throws a NullPointerException, as
			// the map lookups in buildOutMessage also do.
			context.put("studentName", msgData.get("studentName"));
			context.put("teacher", msgData.get("teacher"));
			context.put("subject", msgData.get("subject"));
			context.put("topic", msgData.get("topic"));
			context.put("date", msgData.get("date"));
			context.put("time", msgData.get("time"));
			context.put("date", msgData.get("date"));
			context.put("time", msgData.get("time"));
			context.put("url", msgData.get("url"));
			context.put("time", msgData.get("time"));
			context.put("student", msgData.get("student"));
			context.put("schoolName", msgData.get("schoolName"));
			context.put("school", msgData.get("school"));
			// The second put replaces the first, so the template's gradeName holds the map's grade
			// value, and the map's own gradeName is never used.
			context.put("gradeName", msgData.get("gradeName"));
			context.put("gradeName", msgData.get("grade"));
			context.put("section", msgData.get("section"));
			context.put("grade", msgData.get("grade"));
			context.put("feeGroup", msgData.get("feeGroup"));
			context.put("amountPaid", msgData.get("amountPaid"));
			context.put("month", msgData.get("month"));
			velocityEngine.evaluate(context, stringWrite, msgLog, msg);
		}
		return stringWrite.toString();

	}
	public void setVelocityEngine(VelocityEngine velocityEngine) {
		this.velocityEngine = velocityEngine;
	}
}
