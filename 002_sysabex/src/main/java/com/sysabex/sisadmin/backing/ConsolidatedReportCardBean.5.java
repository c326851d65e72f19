package com.sysabex.sisadmin.backing;
import java.math.BigDecimal;
import java.math.RoundingMode;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped Spring bean registered under the name "consolidatedReportCardBean", so lookups by
 * that name depend on this exact string. Spring creates one instance per HTTP session. Every field
 * below therefore keeps its value across requests in the same session until refreshTotal or
 * another setter overwrites it.
 */
@Component("consolidatedReportCardBean")
@Scope("session")
public class ConsolidatedReportCardBean extends StudentBean {

    /**
     * Holds the result of the most recent fetchPercentage call. It starts at zero and is replaced
     * on each successful call, so it always reflects the last pair of totals passed in.
     */
    private BigDecimal percentage = BigDecimal.ZERO;
    
    //List1
    private BigDecimal list1Ts1tmaxMarks = BigDecimal.ZERO;
    /**
     * Each list entry is a group of five fields: maximum marks, minimum marks and score as
     * BigDecimal, plus grade and percent as String. BigDecimal is immutable, so every numeric
     * field can share the BigDecimal.ZERO constant without a later value leaking into another
     * field. The starting values here match what refreshTotal assigns, so a new session and a
     * refreshed one begin in the same state.
     */
    private BigDecimal list1Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list1Ts1tscore = BigDecimal.ZERO;
    private String list1Ts1tgrade = "";
    private String list1Ts1percent = "";
    
    /**
     * Same five-field shape as list1; only the entry number changes.
     */
    private BigDecimal list2Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list2Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list2Ts1tscore = BigDecimal.ZERO;
    private String list2Ts1tgrade = "";
    private String list2Ts1percent = "";
    
    private BigDecimal list3Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list3Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list3Ts1tscore = BigDecimal.ZERO;
    private String list3Ts1tgrade = "";
    private String list3Ts1percent = "";
    
    private BigDecimal list4Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list4Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list4Ts1tscore = BigDecimal.ZERO;
    private String list4Ts1tgrade = "";
    private String list4Ts1percent = "";
    
    private BigDecimal list5Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list5Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list5Ts1tscore = BigDecimal.ZERO;
    private String list5Ts1tgrade = "";
    private String list5Ts1percent = "";
    
    private BigDecimal list6Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list6Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list6Ts1tscore = BigDecimal.ZERO;
    private String list6Ts1tgrade = "";
    private String list6Ts1percent = "";
    
    private BigDecimal list7Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list7Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list7Ts1tscore = BigDecimal.ZERO;
    private String list7Ts1tgrade = "";
    private String list7Ts1percent = "";
    
    private BigDecimal list8Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list8Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list8Ts1tscore = BigDecimal.ZERO;
    private String list8Ts1tgrade = "";
    private String list8Ts1percent = "";
    
    private BigDecimal list9Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list9Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list9Ts1tscore = BigDecimal.ZERO;
    private String list9Ts1tgrade = "";
    private String list9Ts1percent = "";
    
    private BigDecimal list10Ts1tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list10Ts1tminMarks = BigDecimal.ZERO;
    private BigDecimal list10Ts1tscore = BigDecimal.ZERO;
    private String list10Ts1tgrade = "";
    private String list10Ts1percent = "";
    
    //List2
    private BigDecimal list1Ts2tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list1Ts2tminMarks = BigDecimal.ZERO;
    private BigDecimal list1Ts2tscore =  BigDecimal.ZERO;
    private String list1Ts2tgrade = "";
    private String list1Ts2percent = "";
    
    private BigDecimal list2Ts2tmaxMarks =  BigDecimal.ZERO;
    private BigDecimal list2Ts2tminMarks =  BigDecimal.ZERO;
    private BigDecimal list2Ts2tscore =  BigDecimal.ZERO;
    private String list2Ts2tgrade = "";
    private String list2Ts2percent = "";
    
    private BigDecimal list3Ts2tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list3Ts2tminMarks = BigDecimal.ZERO;
    private BigDecimal list3Ts2tscore =  BigDecimal.ZERO;
    private String list3Ts2tgrade = "";
    private String list3Ts2percent = "";
    
    private BigDecimal list4Ts2tmaxMarks =  BigDecimal.ZERO;
    private BigDecimal list4Ts2tminMarks =  BigDecimal.ZERO;
    private BigDecimal list4Ts2tscore =  BigDecimal.ZERO;
    private String list4Ts2tgrade = "";
    private String list4Ts2percent= "";
    
    private BigDecimal list5Ts2tmaxMarks = BigDecimal.ZERO;
    private BigDecimal list5Ts2tminMarks = BigDecimal.ZERO;
    private BigDecimal list5Ts2tscore = BigDecimal.ZERO;
    private String list5Ts2tgrade = "";
    private String list5Ts2percent = "";
    
    /**
     * This entry has only a grade field.
     */
    private String list6Ts2tgrade = "";
    
   
   

    /**
     * Puts every total back to its starting state: BigDecimal fields to BigDecimal.ZERO and grade
     * and percent strings to "". Because the bean is session-scoped, values from an earlier report
     * in the same session stay in place until this runs. Call it before filling in a new report
     * card so nothing carries over. Each assignment stands alone and reads no other field, so
     * their order does not matter. Any field added to the report must also be reset here, or it
     * keeps its previous value for the rest of the session. The method never fails and has no
     * input, so calling it twice in a row leaves the same state as calling it once.
     */
    public void refreshTotal() {
        //List1
        list1Ts1tmaxMarks = BigDecimal.ZERO;
        list1Ts1tminMarks = BigDecimal.ZERO;
        
        // Score is reset together with its maximum and minimum, so any percentage later derived
        // from them starts from zero.
        list1Ts1tscore = BigDecimal.ZERO;
        list1Ts1tgrade = "";
        list1Ts1percent = "";
        list2Ts1tmaxMarks = BigDecimal.ZERO;
        list2Ts1tminMarks = BigDecimal.ZERO;
        
        list2Ts1tscore = BigDecimal.ZERO;
        list2Ts1tgrade = "";
        list2Ts1percent = "";
        list3Ts1tmaxMarks = BigDecimal.ZERO;
        list3Ts1tminMarks = BigDecimal.ZERO;
        
        list3Ts1tscore = BigDecimal.ZERO;
        list3Ts1tgrade = "";
        list3Ts1percent = "";
        list4Ts1tmaxMarks = BigDecimal.ZERO;
        list4Ts1tminMarks = BigDecimal.ZERO;
        
        list4Ts1tscore = BigDecimal.ZERO;
        list4Ts1tgrade = "";
        list4Ts1percent = "";
        list5Ts1tmaxMarks = BigDecimal.ZERO;
        list5Ts1tminMarks = BigDecimal.ZERO;
        
        list5Ts1tscore = BigDecimal.ZERO;
        list5Ts1tgrade = "";
        list5Ts1percent = "";
        list6Ts1tmaxMarks = BigDecimal.ZERO;
        list6Ts1tminMarks = BigDecimal.ZERO;
        
        list6Ts1tscore = BigDecimal.ZERO;
        list6Ts1tgrade = "";
        list6Ts1percent = "";
        list7Ts1tmaxMarks = BigDecimal.ZERO;
        list7Ts1tminMarks = BigDecimal.ZERO;
        
        list7Ts1tscore = BigDecimal.ZERO;
        list7Ts1tgrade = "";
        list7Ts1percent = "";
        list8Ts1tmaxMarks = BigDecimal.ZERO;
        list8Ts1tminMarks = BigDecimal.ZERO;
        
        list8Ts1tscore = BigDecimal.ZERO;
        list8Ts1tgrade = "";
        list8Ts1percent = "";
        list9Ts1tmaxMarks = BigDecimal.ZERO;
        list9Ts1tminMarks = BigDecimal.ZERO;
        
        list9Ts1tscore = BigDecimal.ZERO;
        list9Ts1tgrade = "";
        list9Ts1percent = "";
        list10Ts1tmaxMarks = BigDecimal.ZERO;
        list10Ts1tminMarks = BigDecimal.ZERO;
        
        list10Ts1tscore = BigDecimal.ZERO;
        list10Ts1tgrade = "";
        list10Ts1percent = "";

        //List2
        list1Ts2tmaxMarks = BigDecimal.ZERO;
        // The Ts2 group follows the same order for list1 to list10: maximum, minimum, score,
        // grade, percent.
        list1Ts2tminMarks = BigDecimal.ZERO;
       
        
        list1Ts2tscore = BigDecimal.ZERO;
        list1Ts2tgrade = "";
        list1Ts2percent = "";
        list2Ts2tmaxMarks = BigDecimal.ZERO;
        list2Ts2tminMarks = BigDecimal.ZERO;
       
        
        list2Ts2tscore = BigDecimal.ZERO;
        list2Ts2tgrade = "";
        list2Ts2percent = "";
        list3Ts2tmaxMarks = BigDecimal.ZERO;
        list3Ts2tminMarks = BigDecimal.ZERO;
       
        
        list3Ts2tscore = BigDecimal.ZERO;
        list3Ts2tgrade = "";
        list3Ts2percent = "";
        list4Ts2tmaxMarks = BigDecimal.ZERO;
        list4Ts2tminMarks = BigDecimal.ZERO;
       
        
        list4Ts2tscore = BigDecimal.ZERO;
        list4Ts2tgrade = "";
        list4Ts2percent = "";
        list5Ts2tmaxMarks = BigDecimal.ZERO;
        list5Ts2tminMarks = BigDecimal.ZERO;
       
        
        list5Ts2tscore = BigDecimal.ZERO;
        list5Ts2tgrade = "";
        list5Ts2percent = "";
        list6Ts2tmaxMarks = BigDecimal.ZERO;
        list6Ts2tminMarks = BigDecimal.ZERO;
       
        
        list6Ts2tscore = BigDecimal.ZERO;
        list6Ts2tgrade = "";
        list6Ts2percent = "";
        list7Ts2tmaxMarks = BigDecimal.ZERO;
        list7Ts2tminMarks = BigDecimal.ZERO;
        
        list7Ts2tscore = BigDecimal.ZERO;
        list7Ts2tgrade = "";
        list7Ts2percent = "";
        list8Ts2tmaxMarks = BigDecimal.ZERO;
        list8Ts2tminMarks = BigDecimal.ZERO;
       
        
        list8Ts2tscore = BigDecimal.ZERO;
        list8Ts2tgrade = "";
        list8Ts2percent = "";
        list9Ts2tmaxMarks = BigDecimal.ZERO;
        list9Ts2tminMarks = BigDecimal.ZERO;
       
        
        list9Ts2tscore = BigDecimal.ZERO;
        list9Ts2tgrade = "";
        list9Ts2percent = "";
        list10Ts2tmaxMarks = BigDecimal.ZERO;
        list10Ts2tminMarks = BigDecimal.ZERO;
       
        
        list10Ts2tscore = BigDecimal.ZERO;
        list10Ts2tgrade = "";
        list10Ts2percent = "";

        // Ts3 through Ts10 below repeat this five-field reset for list1 to list10. Keep each group
        // complete so no entry shows a stale grade beside zeroed marks.
        list1Ts3tmaxMarks = BigDecimal.ZERO;
        list1Ts3tminMarks = BigDecimal.ZERO;
        
        list1Ts3tscore = BigDecimal.ZERO;
        list1Ts3tgrade = "";
        list1Ts3percent = "";
        list2Ts3tmaxMarks = BigDecimal.ZERO;
        list2Ts3tminMarks = BigDecimal.ZERO;
        
        list2Ts3tscore = BigDecimal.ZERO;
        list2Ts3tgrade = "";
        list2Ts3percent = "";
        list3Ts3tmaxMarks = BigDecimal.ZERO;
        list3Ts3tminMarks = BigDecimal.ZERO;
        
        list3Ts3tscore = BigDecimal.ZERO;
        list3Ts3tgrade = "";
        list3Ts3percent = "";
        list4Ts3tmaxMarks = BigDecimal.ZERO;
        list4Ts3tminMarks = BigDecimal.ZERO;
        
        list4Ts3tscore = BigDecimal.ZERO;
        list4Ts3tgrade = "";
        list4Ts3percent = "";
        list5Ts3tmaxMarks = BigDecimal.ZERO;
        list5Ts3tminMarks = BigDecimal.ZERO;
        
        list5Ts3tscore = BigDecimal.ZERO;
        list5Ts3tgrade = "";
        list5Ts3percent = "";
        list6Ts3tmaxMarks = BigDecimal.ZERO;
        list6Ts3tminMarks = BigDecimal.ZERO;
        
        list6Ts3tscore = BigDecimal.ZERO;
        list6Ts3tgrade = "";
        list6Ts3percent = "";
        list7Ts3tmaxMarks = BigDecimal.ZERO;
        list7Ts3tminMarks = BigDecimal.ZERO;
        
        list7Ts3tscore = BigDecimal.ZERO;
        list7Ts3tgrade = "";
        list7Ts3percent = "";
        list8Ts3tmaxMarks = BigDecimal.ZERO;
        list8Ts3tminMarks = BigDecimal.ZERO;
        
        list8Ts3tscore = BigDecimal.ZERO;
        list8Ts3tgrade = "";
        list8Ts3percent = "";
        list9Ts3tmaxMarks = BigDecimal.ZERO;
        list9Ts3tminMarks = BigDecimal.ZERO;
        
        list9Ts3tscore = BigDecimal.ZERO;
        list9Ts3tgrade = "";
        list9Ts3percent = "";
        list10Ts3tmaxMarks = BigDecimal.ZERO;
        list10Ts3tminMarks = BigDecimal.ZERO;
        
        list10Ts3tscore = BigDecimal.ZERO;
        list10Ts3tgrade = "";
        list10Ts3percent = "";

        list1Ts4tmaxMarks = BigDecimal.ZERO;
        list1Ts4tminMarks = BigDecimal.ZERO;
        
        list1Ts4tscore = BigDecimal.ZERO;
        list1Ts4tgrade = "";
        list1Ts4percent = "";
        list2Ts4tmaxMarks = BigDecimal.ZERO;
        list2Ts4tminMarks = BigDecimal.ZERO;
        
        list2Ts4tscore = BigDecimal.ZERO;
        list2Ts4tgrade = "";
        list2Ts4percent = "";
        list3Ts4tmaxMarks = BigDecimal.ZERO;
        list3Ts4tminMarks = BigDecimal.ZERO;
        
        list3Ts4tscore = BigDecimal.ZERO;
        list3Ts4tgrade = "";
        list3Ts4percent = "";
        list4Ts4tmaxMarks = BigDecimal.ZERO;
        list4Ts4tminMarks = BigDecimal.ZERO;
        
        list4Ts4tscore = BigDecimal.ZERO;
        list4Ts4tgrade = "";
        list4Ts4percent = "";
        list5Ts4tmaxMarks = BigDecimal.ZERO;
        list5Ts4tminMarks = BigDecimal.ZERO;
        
        list5Ts4tscore = BigDecimal.ZERO;
        list5Ts4tgrade = "";
        list5Ts4percent = "";
        list6Ts4tmaxMarks = BigDecimal.ZERO;
        list6Ts4tminMarks = BigDecimal.ZERO;
        
        list6Ts4tscore = BigDecimal.ZERO;
        list6Ts4tgrade = "";
        list6Ts4percent = "";
        list7Ts4tmaxMarks = BigDecimal.ZERO;
        list7Ts4tminMarks = BigDecimal.ZERO;
        
        list7Ts4tscore = BigDecimal.ZERO;
        list7Ts4tgrade = "";
        list7Ts4percent = "";
        list8Ts4tmaxMarks = BigDecimal.ZERO;
        list8Ts4tminMarks = BigDecimal.ZERO;
        
        list8Ts4tscore = BigDecimal.ZERO;
        list8Ts4tgrade = "";
        list8Ts4percent = "";
        list9Ts4tmaxMarks = BigDecimal.ZERO;
        list9Ts4tminMarks = BigDecimal.ZERO;
        
        list9Ts4tscore = BigDecimal.ZERO;
        list9Ts4tgrade = "";
        list9Ts4percent = "";
        list10Ts4tmaxMarks = BigDecimal.ZERO;
        list10Ts4tminMarks = BigDecimal.ZERO;
        
        list10Ts4tscore = BigDecimal.ZERO;
        list10Ts4tgrade = "";
        list10Ts4percent = "";

        // Tr1 to Tr4 use the same ten-entry, five-field layout as the Ts groups.
        list1Tr1tmaxMarks = BigDecimal.ZERO;
        list1Tr1tminMarks = BigDecimal.ZERO;
        
        list1Tr1tscore = BigDecimal.ZERO;
        list1Tr1tgrade = "";
        list1Tr1percent = "";
        list2Tr1tmaxMarks = BigDecimal.ZERO;
        list2Tr1tminMarks = BigDecimal.ZERO;
        
        list2Tr1tscore = BigDecimal.ZERO;
        list2Tr1tgrade = "";
        list2Tr1percent = "";
        list3Tr1tmaxMarks = BigDecimal.ZERO;
        list3Tr1tminMarks = BigDecimal.ZERO;
        
        list3Tr1tscore = BigDecimal.ZERO;
        list3Tr1tgrade = "";
        list3Tr1percent = "";
        list4Tr1tmaxMarks = BigDecimal.ZERO;
        list4Tr1tminMarks = BigDecimal.ZERO;
        
        list4Tr1tscore = BigDecimal.ZERO;
        list4Tr1tgrade = "";
        list4Tr1percent = "";
        list5Tr1tmaxMarks = BigDecimal.ZERO;
        list5Tr1tminMarks = BigDecimal.ZERO;
        
        list5Tr1tscore = BigDecimal.ZERO;
        list5Tr1tgrade = "";
        list5Tr1percent = "";
        list6Tr1tmaxMarks = BigDecimal.ZERO;
        list6Tr1tminMarks = BigDecimal.ZERO;
        
        list6Tr1tscore = BigDecimal.ZERO;
        list6Tr1tgrade = "";
        list6Tr1percent = "";
        list7Tr1tmaxMarks = BigDecimal.ZERO;
        list7Tr1tminMarks = BigDecimal.ZERO;
        
        list7Tr1tscore = BigDecimal.ZERO;
        list7Tr1tgrade = "";
        list7Tr1percent = "";
        list8Tr1tmaxMarks = BigDecimal.ZERO;
        list8Tr1tminMarks = BigDecimal.ZERO;
        
        list8Tr1tscore = BigDecimal.ZERO;
        list8Tr1tgrade = "";
        list8Tr1percent = "";
        list9Tr1tmaxMarks = BigDecimal.ZERO;
        list9Tr1tminMarks = BigDecimal.ZERO;
        
        list9Tr1tscore = BigDecimal.ZERO;
        list9Tr1tgrade = "";
        list9Tr1percent = "";
        list10Tr1tmaxMarks = BigDecimal.ZERO;
        list10Tr1tminMarks = BigDecimal.ZERO;
        
        list10Tr1tscore = BigDecimal.ZERO;
        list10Tr1tgrade = "";
        list10Tr1percent = "";

        list1Tr2tmaxMarks = BigDecimal.ZERO;
        list1Tr2tminMarks = BigDecimal.ZERO;
        
        list1Tr2tscore = BigDecimal.ZERO;
        list1Tr2tgrade = "";
        list1Tr2percent = "";
        list2Tr2tmaxMarks = BigDecimal.ZERO;
        list2Tr2tminMarks = BigDecimal.ZERO;
        
        list2Tr2tscore = BigDecimal.ZERO;
        list2Tr2tgrade = "";
        list2Tr2percent = "";
        list3Tr2tmaxMarks = BigDecimal.ZERO;
        list3Tr2tminMarks = BigDecimal.ZERO;
        
        list3Tr2tscore = BigDecimal.ZERO;
        list3Tr2tgrade = "";
        list3Tr2percent = "";
        list4Tr2tmaxMarks = BigDecimal.ZERO;
        list4Tr2tminMarks = BigDecimal.ZERO;
        
        list4Tr2tscore = BigDecimal.ZERO;
        list4Tr2tgrade = "";
        list4Tr2percent = "";
        list5Tr2tmaxMarks = BigDecimal.ZERO;
        list5Tr2tminMarks = BigDecimal.ZERO;
        
        list5Tr2tscore = BigDecimal.ZERO;
        list5Tr2tgrade = "";
        list5Tr2percent = "";
        list6Tr2tmaxMarks = BigDecimal.ZERO;
        list6Tr2tminMarks = BigDecimal.ZERO;
        
        list6Tr2tscore = BigDecimal.ZERO;
        list6Tr2tgrade = "";
        list6Tr2percent = "";
        list7Tr2tmaxMarks = BigDecimal.ZERO;
        list7Tr2tminMarks = BigDecimal.ZERO;
        
        list7Tr2tscore = BigDecimal.ZERO;
        list7Tr2tgrade = "";
        list7Tr2percent = "";
        list8Tr2tmaxMarks = BigDecimal.ZERO;
        list8Tr2tminMarks = BigDecimal.ZERO;
        
        list8Tr2tscore = BigDecimal.ZERO;
        list8Tr2tgrade = "";
        list8Tr2percent = "";
        list9Tr2tmaxMarks = BigDecimal.ZERO;
        list9Tr2tminMarks = BigDecimal.ZERO;
        
        list9Tr2tscore = BigDecimal.ZERO;
        list9Tr2tgrade = "";
        list9Tr2percent = "";
        list10Tr2tmaxMarks = BigDecimal.ZERO;
        list10Tr2tminMarks = BigDecimal.ZERO;
        
        list10Tr2tscore = BigDecimal.ZERO;
        list10Tr2tgrade = "";
        list10Tr2percent = "";

        list1Tr3tmaxMarks = BigDecimal.ZERO;
        list1Tr3tminMarks = BigDecimal.ZERO;
        
        list1Tr3tscore = BigDecimal.ZERO;
        list1Tr3tgrade = "";
        list1Tr3percent = "";
        list2Tr3tmaxMarks = BigDecimal.ZERO;
        list2Tr3tminMarks = BigDecimal.ZERO;
        
        list2Tr3tscore = BigDecimal.ZERO;
        list2Tr3tgrade = "";
        list2Tr3percent = "";
        list3Tr3tmaxMarks = BigDecimal.ZERO;
        list3Tr3tminMarks = BigDecimal.ZERO;
        
        list3Tr3tscore = BigDecimal.ZERO;
        list3Tr3tgrade = "";
        list3Tr3percent = "";
        list4Tr3tmaxMarks = BigDecimal.ZERO;
        list4Tr3tminMarks = BigDecimal.ZERO;
        
        list4Tr3tscore = BigDecimal.ZERO;
        list4Tr3tgrade = "";
        list4Tr3percent = "";
        list5Tr3tmaxMarks = BigDecimal.ZERO;
        list5Tr3tminMarks = BigDecimal.ZERO;
        
        list5Tr3tscore = BigDecimal.ZERO;
        list5Tr3tgrade = "";
        list5Tr3percent = "";
        list6Tr3tmaxMarks = BigDecimal.ZERO;
        list6Tr3tminMarks = BigDecimal.ZERO;
        
        list6Tr3tscore = BigDecimal.ZERO;
        list6Tr3tgrade = "";
        list6Tr3percent = "";
        list7Tr3tmaxMarks = BigDecimal.ZERO;
        list7Tr3tminMarks = BigDecimal.ZERO;
        
        list7Tr3tscore = BigDecimal.ZERO;
        list7Tr3tgrade = "";
        list7Tr3percent = "";
        list8Tr3tmaxMarks = BigDecimal.ZERO;
        list8Tr3tminMarks = BigDecimal.ZERO;
        
        list8Tr3tscore = BigDecimal.ZERO;
        list8Tr3tgrade = "";
        list8Tr3percent = "";
        list9Tr3tmaxMarks = BigDecimal.ZERO;
        list9Tr3tminMarks = BigDecimal.ZERO;
        
        list9Tr3tscore = BigDecimal.ZERO;
        list9Tr3tgrade = "";
        list9Tr3percent = "";
        list10Tr3tmaxMarks = BigDecimal.ZERO;
        list10Tr3tminMarks = BigDecimal.ZERO;
        
        list10Tr3tscore = BigDecimal.ZERO;
        list10Tr3tgrade = "";
        list10Tr3percent = "";

        list1Tr4tmaxMarks = BigDecimal.ZERO;
        list1Tr4tminMarks = BigDecimal.ZERO;
        
        list1Tr4tscore = BigDecimal.ZERO;
        list1Tr4tgrade = "";
        list1Tr4percent = "";
        list2Tr4tmaxMarks = BigDecimal.ZERO;
        list2Tr4tminMarks = BigDecimal.ZERO;
        
        list2Tr4tscore = BigDecimal.ZERO;
        list2Tr4tgrade = "";
        list2Tr4percent = "";
        list3Tr4tmaxMarks = BigDecimal.ZERO;
        list3Tr4tminMarks = BigDecimal.ZERO;
        
        list3Tr4tscore = BigDecimal.ZERO;
        list3Tr4tgrade = "";
        list3Tr4percent = "";
        list4Tr4tmaxMarks = BigDecimal.ZERO;
        list4Tr4tminMarks = BigDecimal.ZERO;
        
        list4Tr4tscore = BigDecimal.ZERO;
        list4Tr4tgrade = "";
        list4Tr4percent = "";
        list5Tr4tmaxMarks = BigDecimal.ZERO;
        list5Tr4tminMarks = BigDecimal.ZERO;
        
        list5Tr4tscore = BigDecimal.ZERO;
        list5Tr4tgrade = "";
        list5Tr4percent = "";
        list6Tr4tmaxMarks = BigDecimal.ZERO;
        list6Tr4tminMarks = BigDecimal.ZERO;
        
        list6Tr4tscore = BigDecimal.ZERO;
        list6Tr4tgrade = "";
        list6Tr4percent = "";
        list7Tr4tmaxMarks = BigDecimal.ZERO;
        list7Tr4tminMarks = BigDecimal.ZERO;
        
        list7Tr4tscore = BigDecimal.ZERO;
        list7Tr4tgrade = "";
        list7Tr4percent = "";
        list8Tr4tmaxMarks = BigDecimal.ZERO;
        list8Tr4tminMarks = BigDecimal.ZERO;
        
        list8Tr4tscore = BigDecimal.ZERO;
        list8Tr4tgrade = "";
        list8Tr4percent = "";
        list9Tr4tmaxMarks = BigDecimal.ZERO;
        list9Tr4tminMarks = BigDecimal.ZERO;
        
        list9Tr4tscore = BigDecimal.ZERO;
        list9Tr4tgrade = "";
        list9Tr4percent = "";
        list10Tr4tmaxMarks = BigDecimal.ZERO;
        list10Tr4tminMarks = BigDecimal.ZERO;
        
        list10Tr4tscore = BigDecimal.ZERO;
        list10Tr4tgrade = "";
        list10Tr4percent = "";

        // Tr5 has a single entry, list11, so it is reset on its own rather than as part of a
        // ten-entry run.
        list11Tr5tmaxMarks = BigDecimal.ZERO;
        list11Tr5tminMarks = BigDecimal.ZERO;
        
        list11Tr5tscore = BigDecimal.ZERO;
        list11Tr5tgrade = "";
        list11Tr5percent = "";

        // Ts5 resumes the ten-entry pattern after the Tr groups. The position of a group within
        // this method has no effect on the result.
        list1Ts5tmaxMarks = BigDecimal.ZERO;
        list1Ts5tminMarks = BigDecimal.ZERO;
        
        list1Ts5tscore = BigDecimal.ZERO;
        list1Ts5tgrade = "";
        list1Ts5percent = "";
        list2Ts5tmaxMarks = BigDecimal.ZERO;
        list2Ts5tminMarks = BigDecimal.ZERO;
        
        list2Ts5tscore = BigDecimal.ZERO;
        list2Ts5tgrade = "";
        list2Ts5percent = "";
        list3Ts5tmaxMarks = BigDecimal.ZERO;
        list3Ts5tminMarks = BigDecimal.ZERO;
        
        list3Ts5tscore = BigDecimal.ZERO;
        list3Ts5tgrade = "";
        list3Ts5percent = "";
        list4Ts5tmaxMarks = BigDecimal.ZERO;
        list4Ts5tminMarks = BigDecimal.ZERO;
        
        list4Ts5tscore = BigDecimal.ZERO;
        list4Ts5tgrade = "";
        list4Ts5percent = "";
        list5Ts5tmaxMarks = BigDecimal.ZERO;
        list5Ts5tminMarks = BigDecimal.ZERO;
        
        list5Ts5tscore = BigDecimal.ZERO;
        list5Ts5tgrade = "";
        list5Ts5percent = "";
        list6Ts5tmaxMarks = BigDecimal.ZERO;
        list6Ts5tminMarks = BigDecimal.ZERO;
        
        list6Ts5tscore = BigDecimal.ZERO;
        list6Ts5tgrade = "";
        list6Ts5percent = "";
        list7Ts5tmaxMarks = BigDecimal.ZERO;
        list7Ts5tminMarks = BigDecimal.ZERO;
        
        list7Ts5tscore = BigDecimal.ZERO;
        list7Ts5tgrade = "";
        list7Ts5percent = "";
        list8Ts5tmaxMarks = BigDecimal.ZERO;
        list8Ts5tminMarks = BigDecimal.ZERO;
        
        list8Ts5tscore = BigDecimal.ZERO;
        list8Ts5tgrade = "";
        list8Ts5percent = "";
        list9Ts5tmaxMarks = BigDecimal.ZERO;
        list9Ts5tminMarks = BigDecimal.ZERO;
        
        list9Ts5tscore = BigDecimal.ZERO;
        list9Ts5tgrade = "";
        list9Ts5percent = "";
        list10Ts5tmaxMarks = BigDecimal.ZERO;
        list10Ts5tminMarks = BigDecimal.ZERO;
        
        list10Ts5tscore = BigDecimal.ZERO;
        list10Ts5tgrade = "";
        list10Ts5percent = "";

        list1Ts6tmaxMarks = BigDecimal.ZERO;
        list1Ts6tminMarks = BigDecimal.ZERO;
        
        list1Ts6tscore = BigDecimal.ZERO;
        list1Ts6tgrade = "";
        list1Ts6percent = "";
        list2Ts6tmaxMarks = BigDecimal.ZERO;
        list2Ts6tminMarks = BigDecimal.ZERO;
        
        list2Ts6tscore = BigDecimal.ZERO;
        list2Ts6tgrade = "";
        list2Ts6percent = "";
        list3Ts6tmaxMarks = BigDecimal.ZERO;
        list3Ts6tminMarks = BigDecimal.ZERO;
        
        list3Ts6tscore = BigDecimal.ZERO;
        list3Ts6tgrade = "";
        list3Ts6percent = "";
        list4Ts6tmaxMarks = BigDecimal.ZERO;
        list4Ts6tminMarks = BigDecimal.ZERO;
        
        list4Ts6tscore = BigDecimal.ZERO;
        list4Ts6tgrade = "";
        list4Ts6percent = "";
        list5Ts6tmaxMarks = BigDecimal.ZERO;
        list5Ts6tminMarks = BigDecimal.ZERO;
        
        list5Ts6tscore = BigDecimal.ZERO;
        list5Ts6tgrade = "";
        list5Ts6percent = "";
        list6Ts6tmaxMarks = BigDecimal.ZERO;
        list6Ts6tminMarks = BigDecimal.ZERO;
        
        list6Ts6tscore = BigDecimal.ZERO;
        list6Ts6tgrade = "";
        list6Ts6percent = "";
        list7Ts6tmaxMarks = BigDecimal.ZERO;
        list7Ts6tminMarks = BigDecimal.ZERO;
        
        list7Ts6tscore = BigDecimal.ZERO;
        list7Ts6tgrade = "";
        list7Ts6percent = "";
        list8Ts6tmaxMarks = BigDecimal.ZERO;
        list8Ts6tminMarks = BigDecimal.ZERO;
        
        list8Ts6tscore = BigDecimal.ZERO;
        list8Ts6tgrade = "";
        list8Ts6percent = "";
        list9Ts6tmaxMarks = BigDecimal.ZERO;
        list9Ts6tminMarks = BigDecimal.ZERO;
        
        list9Ts6tscore = BigDecimal.ZERO;
        list9Ts6tgrade = "";
        list9Ts6percent = "";
        list10Ts6tmaxMarks = BigDecimal.ZERO;
        list10Ts6tminMarks = BigDecimal.ZERO;
        
        list10Ts6tscore = BigDecimal.ZERO;
        list10Ts6tgrade = "";
        list10Ts6percent = "";

        list1Ts7tmaxMarks = BigDecimal.ZERO;
        list1Ts7tminMarks = BigDecimal.ZERO;
        
        list1Ts7tscore = BigDecimal.ZERO;
        list1Ts7tgrade = "";
        list1Ts7percent = "";
        list2Ts7tmaxMarks = BigDecimal.ZERO;
        list2Ts7tminMarks = BigDecimal.ZERO;
        
        list2Ts7tscore = BigDecimal.ZERO;
        list2Ts7tgrade = "";
        list2Ts7percent = "";
        list3Ts7tmaxMarks = BigDecimal.ZERO;
        list3Ts7tminMarks = BigDecimal.ZERO;
        
        list3Ts7tscore = BigDecimal.ZERO;
        list3Ts7tgrade = "";
        list3Ts7percent = "";
        list4Ts7tmaxMarks = BigDecimal.ZERO;
        list4Ts7tminMarks = BigDecimal.ZERO;
        
        list4Ts7tscore = BigDecimal.ZERO;
        list4Ts7tgrade = "";
        list4Ts7percent = "";
        list5Ts7tmaxMarks = BigDecimal.ZERO;
        list5Ts7tminMarks = BigDecimal.ZERO;
        
        list5Ts7tscore = BigDecimal.ZERO;
        list5Ts7tgrade = "";
        list5Ts7percent = "";
        list6Ts7tmaxMarks = BigDecimal.ZERO;
        list6Ts7tminMarks = BigDecimal.ZERO;
        
        list6Ts7tscore = BigDecimal.ZERO;
        list6Ts7tgrade = "";
        list6Ts7percent = "";
        list7Ts7tmaxMarks = BigDecimal.ZERO;
        list7Ts7tminMarks = BigDecimal.ZERO;
        
        list7Ts7tscore = BigDecimal.ZERO;
        list7Ts7tgrade = "";
        list7Ts7percent = "";
        list8Ts7tmaxMarks = BigDecimal.ZERO;
        list8Ts7tminMarks = BigDecimal.ZERO;
        
        list8Ts7tscore = BigDecimal.ZERO;
        list8Ts7tgrade = "";
        list8Ts7percent = "";
        list9Ts7tmaxMarks = BigDecimal.ZERO;
        list9Ts7tminMarks = BigDecimal.ZERO;
        
        list9Ts7tscore = BigDecimal.ZERO;
        list9Ts7tgrade = "";
        list9Ts7percent = "";
        list10Ts7tmaxMarks = BigDecimal.ZERO;
        list10Ts7tminMarks = BigDecimal.ZERO;
        
        list10Ts7tscore = BigDecimal.ZERO;
        list10Ts7tgrade = "";
        list10Ts7percent = "";

        list1Ts8tmaxMarks = BigDecimal.ZERO;
        list1Ts8tminMarks = BigDecimal.ZERO;
       
        list1Ts8tscore = BigDecimal.ZERO;
        list1Ts8tgrade = "";
        list1Ts8percent = "";
        list2Ts8tmaxMarks = BigDecimal.ZERO;
        list2Ts8tminMarks = BigDecimal.ZERO;
       
        list2Ts8tscore = BigDecimal.ZERO;
        list2Ts8tgrade = "";
        list2Ts8percent = "";
        list3Ts8tmaxMarks = BigDecimal.ZERO;
        list3Ts8tminMarks = BigDecimal.ZERO;
       
        list3Ts8tscore = BigDecimal.ZERO;
        list3Ts8tgrade = "";
        list3Ts8percent = "";
        list4Ts8tmaxMarks = BigDecimal.ZERO;
        list4Ts8tminMarks = BigDecimal.ZERO;
       
        list4Ts8tscore = BigDecimal.ZERO;
        list4Ts8tgrade = "";
        list4Ts8percent = "";
        list5Ts8tmaxMarks = BigDecimal.ZERO;
        list5Ts8tminMarks = BigDecimal.ZERO;
       
        list5Ts8tscore = BigDecimal.ZERO;
        list5Ts8tgrade = "";
        list5Ts8percent = "";
        list6Ts8tmaxMarks = BigDecimal.ZERO;
        list6Ts8tminMarks = BigDecimal.ZERO;
        
        list6Ts8tscore = BigDecimal.ZERO;
        list6Ts8tgrade = "";
        list6Ts8percent = "";
        list7Ts8tmaxMarks = BigDecimal.ZERO;
        list7Ts8tminMarks = BigDecimal.ZERO;
        
        list7Ts8tscore = BigDecimal.ZERO;
        list7Ts8tgrade = "";
        list7Ts8percent = "";
        list8Ts8tmaxMarks = BigDecimal.ZERO;
        list8Ts8tminMarks = BigDecimal.ZERO;
        
        list8Ts8tscore =  BigDecimal.ZERO;
        list8Ts8tgrade = "";
        list8Ts8percent = "";
        list9Ts8tmaxMarks =  BigDecimal.ZERO;
        list9Ts8tminMarks =  BigDecimal.ZERO;
        
        list9Ts8tscore =  BigDecimal.ZERO;
        list9Ts8tgrade = "";
        list9Ts8percent = "";
        list10Ts8tmaxMarks =  BigDecimal.ZERO;
        list10Ts8tminMarks =  BigDecimal.ZERO;
        
        list10Ts8tscore =  BigDecimal.ZERO;
        list10Ts8tgrade = "";
        list10Ts8percent = "";

        list1Ts9tmaxMarks =  BigDecimal.ZERO;
        list1Ts9tminMarks =  BigDecimal.ZERO;
        
        list1Ts9tscore =  BigDecimal.ZERO;
        list1Ts9tgrade = "";
        list1Ts9percent = "";
        list2Ts9tmaxMarks =  BigDecimal.ZERO;
        list2Ts9tminMarks =  BigDecimal.ZERO;
        
        list2Ts9tscore =  BigDecimal.ZERO;
        list2Ts9tgrade = "";
        list2Ts9percent = "";
        list3Ts9tmaxMarks =  BigDecimal.ZERO;
        list3Ts9tminMarks =  BigDecimal.ZERO;
        
        list3Ts9tscore =  BigDecimal.ZERO;
        list3Ts9tgrade = "";
        list3Ts9percent = "";
        list4Ts9tmaxMarks =  BigDecimal.ZERO;
        list4Ts9tminMarks =  BigDecimal.ZERO;
        
        list4Ts9tscore =  BigDecimal.ZERO;
        list4Ts9tgrade = "";
        list4Ts9percent = "";
        list5Ts9tmaxMarks =  BigDecimal.ZERO;
        list5Ts9tminMarks =  BigDecimal.ZERO;
        
        list5Ts9tscore =  BigDecimal.ZERO;
        list5Ts9tgrade = "";
        list5Ts9percent = "";
        list6Ts9tmaxMarks =  BigDecimal.ZERO;
        list6Ts9tminMarks =  BigDecimal.ZERO;
        
        list6Ts9tscore =  BigDecimal.ZERO;
        list6Ts9tgrade = "";
        list6Ts9percent = "";
        list7Ts9tmaxMarks =  BigDecimal.ZERO;
        list7Ts9tminMarks =  BigDecimal.ZERO;
        
        list7Ts9tscore =  BigDecimal.ZERO;
        list7Ts9tgrade = "";
        list7Ts9percent = "";
        list8Ts9tmaxMarks =  BigDecimal.ZERO;
        list8Ts9tminMarks =  BigDecimal.ZERO;
        
        list8Ts9tscore =  BigDecimal.ZERO;
        list8Ts9tgrade = "";
        list8Ts9percent = "";
        list9Ts9tmaxMarks =  BigDecimal.ZERO;
        list9Ts9tminMarks =  BigDecimal.ZERO;
        
        list9Ts9tscore =  BigDecimal.ZERO;
        list9Ts9tgrade = "";
        list9Ts9percent = "";
        list10Ts9tmaxMarks =  BigDecimal.ZERO;
        list10Ts9tminMarks =  BigDecimal.ZERO;
        
        list10Ts9tscore =  BigDecimal.ZERO;
        list10Ts9tgrade = "";
        list10Ts9percent = "";

        list1Ts10tmaxMarks =  BigDecimal.ZERO;
        list1Ts10tminMarks =  BigDecimal.ZERO;
        
        list1Ts10tscore =  BigDecimal.ZERO;
        list1Ts10tgrade = "";
        list1Ts10percent = "";
        list2Ts10tmaxMarks =  BigDecimal.ZERO;
        list2Ts10tminMarks =  BigDecimal.ZERO;
        
        list2Ts10tscore =  BigDecimal.ZERO;
        list2Ts10tgrade = "";
        list2Ts10percent = "";
        list3Ts10tmaxMarks =  BigDecimal.ZERO;
        list3Ts10tminMarks =  BigDecimal.ZERO;
        
        list3Ts10tscore =  BigDecimal.ZERO;
        list3Ts10tgrade = "";
        list3Ts10percent = "";
        list4Ts10tmaxMarks =  BigDecimal.ZERO;
        list4Ts10tminMarks =  BigDecimal.ZERO;
        
        list4Ts10tscore =  BigDecimal.ZERO;
        list4Ts10tgrade = "";
        list4Ts10percent = "";
        list5Ts10tmaxMarks =  BigDecimal.ZERO;
        list5Ts10tminMarks =  BigDecimal.ZERO;
        
        list5Ts10tscore =  BigDecimal.ZERO;
        list5Ts10tgrade = "";
        list5Ts10percent = "";
        list6Ts10tmaxMarks =  BigDecimal.ZERO;
        list6Ts10tminMarks =  BigDecimal.ZERO;
        
        list6Ts10tscore =  BigDecimal.ZERO;
        list6Ts10tgrade = "";
        list6Ts10percent = "";
        list7Ts10tmaxMarks =  BigDecimal.ZERO;
        list7Ts10tminMarks =  BigDecimal.ZERO;
        
        list7Ts10tscore =  BigDecimal.ZERO;
        list7Ts10tgrade = "";
        list7Ts10percent = "";
        list8Ts10tmaxMarks =  BigDecimal.ZERO;
        list8Ts10tminMarks =  BigDecimal.ZERO;
        
        list8Ts10tscore =  BigDecimal.ZERO;
        list8Ts10tgrade = "";
        list8Ts10percent = "";
        list9Ts10tmaxMarks =  BigDecimal.ZERO;
        list9Ts10tminMarks =  BigDecimal.ZERO;
        
        list9Ts10tscore =  BigDecimal.ZERO;
        list9Ts10tgrade = "";
        list9Ts10percent = "";
        list10Ts10tmaxMarks =  BigDecimal.ZERO;
        list10Ts10tminMarks =  BigDecimal.ZERO;
        
        list10Ts10tscore =  BigDecimal.ZERO;
        list10Ts10tgrade = "";
        list10Ts10percent = "";

        //Exam Marks
        list1Exm1tmaxMarks =  BigDecimal.ZERO;
        // Exam groups Exm1 to Exm5 are reset the same way as the Ts and Tr groups. They are
        // cleared in the same call, so a refreshed report never mixes exam values from an earlier
        // report with new test values.
        list1Exm1tminMarks =  BigDecimal.ZERO;
        
        list1Exm1tscore =  BigDecimal.ZERO;
        list1Exm1tgrade = "";
        list1Exm1percent = "";
        list2Exm1tmaxMarks =  BigDecimal.ZERO;
        list2Exm1tminMarks =  BigDecimal.ZERO;
        
        list2Exm1tscore =  BigDecimal.ZERO;
        list2Exm1tgrade = "";
        list2Exm1percent = "";
        list3Exm1tmaxMarks =  BigDecimal.ZERO;
        list3Exm1tminMarks =  BigDecimal.ZERO;
        
        list3Exm1tscore =  BigDecimal.ZERO;
        list3Exm1tgrade = "";
        list3Exm1percent = "";
        list4Exm1tmaxMarks =  BigDecimal.ZERO;
        list4Exm1tminMarks =  BigDecimal.ZERO;
        
        list4Exm1tscore =  BigDecimal.ZERO;
        list4Exm1tgrade = "";
        list4Exm1percent = "";
        list5Exm1tmaxMarks =  BigDecimal.ZERO;
        list5Exm1tminMarks =  BigDecimal.ZERO;
        
        list5Exm1tscore =  BigDecimal.ZERO;
        list5Exm1tgrade = "";
        list5Exm1percent = "";
        list6Exm1tmaxMarks =  BigDecimal.ZERO;
        list6Exm1tminMarks =  BigDecimal.ZERO;
        
        list6Exm1tscore =  BigDecimal.ZERO;
        list6Exm1tgrade = "";
        list6Exm1percent = "";
        list7Exm1tmaxMarks =  BigDecimal.ZERO;
        list7Exm1tminMarks =  BigDecimal.ZERO;
        
        list7Exm1tscore =  BigDecimal.ZERO;
        list7Exm1tgrade = "";
        list7Exm1percent = "";
        list8Exm1tmaxMarks =  BigDecimal.ZERO;
        list8Exm1tminMarks =  BigDecimal.ZERO;
        
        list8Exm1tscore =  BigDecimal.ZERO;
        list8Exm1tgrade = "";
        list8Exm1percent = "";
        list9Exm1tmaxMarks =  BigDecimal.ZERO;
        list9Exm1tminMarks =  BigDecimal.ZERO;
        
        list9Exm1tscore =  BigDecimal.ZERO;
        list9Exm1tgrade = "";
        list9Exm1percent = "";
        list10Exm1tmaxMarks =  BigDecimal.ZERO;
        list10Exm1tminMarks =  BigDecimal.ZERO;
        
        list10Exm1tscore =  BigDecimal.ZERO;
        list10Exm1tgrade = "";
        list10Exm1percent = "";

        list1Exm2tmaxMarks =  BigDecimal.ZERO;
        list1Exm2tminMarks =  BigDecimal.ZERO;
        
        list1Exm2tscore =  BigDecimal.ZERO;
        list1Exm2tgrade = "";
        list1Exm2percent = "";
        list2Exm2tmaxMarks =  BigDecimal.ZERO;
        list2Exm2tminMarks =  BigDecimal.ZERO;
        
        list2Exm2tscore =  BigDecimal.ZERO;
        list2Exm2tgrade = "";
        list2Exm2percent = "";
        list3Exm2tmaxMarks =  BigDecimal.ZERO;
        list3Exm2tminMarks =  BigDecimal.ZERO;
        
        list3Exm2tscore =  BigDecimal.ZERO;
        list3Exm2tgrade = "";
        list3Exm2percent = "";
        list4Exm2tmaxMarks =  BigDecimal.ZERO;
        list4Exm2tminMarks =  BigDecimal.ZERO;
        
        list4Exm2tscore =  BigDecimal.ZERO;
        list4Exm2tgrade = "";
        list4Exm2percent = "";
        list5Exm2tmaxMarks =  BigDecimal.ZERO;
        list5Exm2tminMarks =  BigDecimal.ZERO;
        
        list5Exm2tscore =  BigDecimal.ZERO;
        list5Exm2tgrade = "";
        list5Exm2percent = "";
        list6Exm2tmaxMarks =  BigDecimal.ZERO;
        list6Exm2tminMarks =  BigDecimal.ZERO;
        
        list6Exm2tscore =  BigDecimal.ZERO;
        list6Exm2tgrade = "";
        list6Exm2percent = "";
        list7Exm2tmaxMarks =  BigDecimal.ZERO;
        list7Exm2tminMarks =  BigDecimal.ZERO;
        
        list7Exm2tscore =  BigDecimal.ZERO;
        list7Exm2tgrade = "";
        list7Exm2percent = "";
        list8Exm2tmaxMarks =  BigDecimal.ZERO;
        list8Exm2tminMarks =  BigDecimal.ZERO;
        
        list8Exm2tscore =  BigDecimal.ZERO;
        list8Exm2tgrade = "";
        list8Exm2percent = "";
        list9Exm2tmaxMarks =  BigDecimal.ZERO;
        list9Exm2tminMarks =  BigDecimal.ZERO;
        
        list9Exm2tscore =  BigDecimal.ZERO;
        list9Exm2tgrade = "";
        list9Exm2percent = "";
        list10Exm2tmaxMarks =  BigDecimal.ZERO;
        list10Exm2tminMarks =  BigDecimal.ZERO;
        
        list10Exm2tscore =  BigDecimal.ZERO;
        list10Exm2tgrade = "";
        list10Exm2percent = "";

        list1Exm3tmaxMarks =  BigDecimal.ZERO;
        list1Exm3tminMarks =  BigDecimal.ZERO;
        
        list1Exm3tscore =  BigDecimal.ZERO;
        list1Exm3tgrade = "";
        list1Exm3percent = "";
        list2Exm3tmaxMarks =  BigDecimal.ZERO;
        list2Exm3tminMarks =  BigDecimal.ZERO;
        
        list2Exm3tscore =  BigDecimal.ZERO;
        list2Exm3tgrade = "";
        list2Exm3percent = "";
        list3Exm3tmaxMarks =  BigDecimal.ZERO;
        list3Exm3tminMarks =  BigDecimal.ZERO;
        
        list3Exm3tscore =  BigDecimal.ZERO;
        list3Exm3tgrade = "";
        list3Exm3percent = "";
        list4Exm3tmaxMarks =  BigDecimal.ZERO;
        list4Exm3tminMarks =  BigDecimal.ZERO;
        
        list4Exm3tscore =  BigDecimal.ZERO;
        list4Exm3tgrade = "";
        list4Exm3percent = "";
        list5Exm3tmaxMarks =  BigDecimal.ZERO;
        list5Exm3tminMarks =  BigDecimal.ZERO;
        
        list5Exm3tscore =  BigDecimal.ZERO;
        list5Exm3tgrade = "";
        list5Exm3percent = "";
        list6Exm3tmaxMarks =  BigDecimal.ZERO;
        list6Exm3tminMarks =  BigDecimal.ZERO;
        
        list6Exm3tscore =  BigDecimal.ZERO;
        list6Exm3tgrade = "";
        list6Exm3percent = "";
        list7Exm3tmaxMarks =  BigDecimal.ZERO;
        list7Exm3tminMarks =  BigDecimal.ZERO;
        
        list7Exm3tscore =  BigDecimal.ZERO;
        list7Exm3tgrade = "";
        list7Exm3percent = "";
        list8Exm3tmaxMarks =  BigDecimal.ZERO;
        list8Exm3tminMarks =  BigDecimal.ZERO;
        
        list8Exm3tscore =  BigDecimal.ZERO;
        list8Exm3tgrade = "";
        list8Exm3percent = "";
        list9Exm3tmaxMarks =  BigDecimal.ZERO;
        list9Exm3tminMarks =  BigDecimal.ZERO;
        
        list9Exm3tscore =  BigDecimal.ZERO;
        list9Exm3tgrade = "";
        list9Exm3percent = "";
        list10Exm3tmaxMarks =  BigDecimal.ZERO;
        list10Exm3tminMarks =  BigDecimal.ZERO;
        
        list10Exm3tscore =  BigDecimal.ZERO;
        list10Exm3tgrade = "";
        list10Exm3percent = "";

        list1Exm4tmaxMarks =  BigDecimal.ZERO;
        list1Exm4tminMarks =  BigDecimal.ZERO;
        
        list1Exm4tscore =  BigDecimal.ZERO;
        list1Exm4tgrade = "";
        list1Exm4percent = "";
        list2Exm4tmaxMarks =  BigDecimal.ZERO;
        list2Exm4tminMarks =  BigDecimal.ZERO;
        
        list2Exm4tscore =  BigDecimal.ZERO;
        list2Exm4tgrade = "";
        list2Exm4percent = "";
        list3Exm4tmaxMarks =  BigDecimal.ZERO;
        list3Exm4tminMarks =  BigDecimal.ZERO;
        
        list3Exm4tscore =  BigDecimal.ZERO;
        list3Exm4tgrade = "";
        list3Exm4percent = "";
        list4Exm4tmaxMarks =  BigDecimal.ZERO;
        list4Exm4tminMarks =  BigDecimal.ZERO;
        
        list4Exm4tscore =  BigDecimal.ZERO;
        list4Exm4tgrade = "";
        list4Exm4percent = "";
        list5Exm4tmaxMarks =  BigDecimal.ZERO;
        list5Exm4tminMarks =  BigDecimal.ZERO;
        
        list5Exm4tscore =  BigDecimal.ZERO;
        list5Exm4tgrade = "";
        list5Exm4percent = "";
        list6Exm4tmaxMarks =  BigDecimal.ZERO;
        list6Exm4tminMarks =  BigDecimal.ZERO;
        
        list6Exm4tscore =  BigDecimal.ZERO;
        list6Exm4tgrade = "";
        list6Exm4percent = "";
        list7Exm4tmaxMarks =  BigDecimal.ZERO;
        list7Exm4tminMarks =  BigDecimal.ZERO;
        
        list7Exm4tscore =  BigDecimal.ZERO;
        list7Exm4tgrade = "";
        list7Exm4percent = "";
        list8Exm4tmaxMarks =  BigDecimal.ZERO;
        list8Exm4tminMarks =  BigDecimal.ZERO;
        
        list8Exm4tscore =  BigDecimal.ZERO;
        list8Exm4tgrade = "";
        list8Exm4percent = "";
        list9Exm4tmaxMarks =  BigDecimal.ZERO;
        list9Exm4tminMarks =  BigDecimal.ZERO;
        
        list9Exm4tscore =  BigDecimal.ZERO;
        list9Exm4tgrade = "";
        list9Exm4percent = "";
        list10Exm4tmaxMarks =  BigDecimal.ZERO;
        list10Exm4tminMarks =  BigDecimal.ZERO;
        
        list10Exm4tscore =  BigDecimal.ZERO;
        list10Exm4tgrade = "";
        list10Exm4percent = "";

        list1Exm5tmaxMarks =  BigDecimal.ZERO;
        list1Exm5tminMarks =  BigDecimal.ZERO;
        
        list1Exm5tscore =  BigDecimal.ZERO;
        list1Exm5tgrade = "";
        list1Exm5percent = "";
        list2Exm5tmaxMarks =  BigDecimal.ZERO;
        list2Exm5tminMarks =  BigDecimal.ZERO;
        
        list2Exm5tscore =  BigDecimal.ZERO;
        list2Exm5tgrade = "";
        list2Exm5percent = "";
        list3Exm5tmaxMarks =  BigDecimal.ZERO;
        list3Exm5tminMarks =  BigDecimal.ZERO;
        
        list3Exm5tscore =  BigDecimal.ZERO;
        list3Exm5tgrade = "";
        list3Exm5percent = "";
        list4Exm5tmaxMarks =  BigDecimal.ZERO;
        list4Exm5tminMarks =  BigDecimal.ZERO;
        
        list4Exm5tscore =  BigDecimal.ZERO;
        list4Exm5tgrade = "";
        list4Exm5percent = "";
        list5Exm5tmaxMarks =  BigDecimal.ZERO;
        list5Exm5tminMarks =  BigDecimal.ZERO;
        
        list5Exm5tscore =  BigDecimal.ZERO;
        list5Exm5tgrade = "";
        list5Exm5percent = "";
        list6Exm5tmaxMarks =  BigDecimal.ZERO;
        list6Exm5tminMarks =  BigDecimal.ZERO;
        
        list6Exm5tscore =  BigDecimal.ZERO;
        list6Exm5tgrade = "";
        list6Exm5percent = "";
        list7Exm5tmaxMarks =  BigDecimal.ZERO;
        list7Exm5tminMarks =  BigDecimal.ZERO;
        
        list7Exm5tscore =  BigDecimal.ZERO;
        list7Exm5tgrade = "";
        list7Exm5percent = "";
        list8Exm5tmaxMarks =  BigDecimal.ZERO;
        list8Exm5tminMarks =  BigDecimal.ZERO;
        
        list8Exm5tscore =  BigDecimal.ZERO;
        list8Exm5tgrade = "";
        list8Exm5percent = "";
        list9Exm5tmaxMarks =  BigDecimal.ZERO;
        list9Exm5tminMarks =  BigDecimal.ZERO;
         
        list9Exm5tscore =  BigDecimal.ZERO;
        list9Exm5tgrade = "";
        list9Exm5percent = "";
        list10Exm5tmaxMarks =  BigDecimal.ZERO;
        list10Exm5tminMarks =  BigDecimal.ZERO;
       
        list10Exm5tscore =  BigDecimal.ZERO;
        list10Exm5tgrade = "";
        list10Exm5percent = "";

    }

    /**
     * Returns totScore as a percentage of totMaxMarks, rounded to exactly two decimal places with
     * HALF_UP, and also stores it in percentage. Both arguments must be non-null. totMaxMarks must
     * be non-zero, because BigDecimal.divide throws ArithmeticException on a zero divisor. When
     * that happens the exception is raised before the assignment, so percentage keeps its previous
     * value. The result is not clamped: 110 out of 100 gives 110.00, and negative inputs give
     * negative results.
     */
    public BigDecimal fetchPercentage(BigDecimal totScore, BigDecimal totMaxMarks) {
        // Multiplying by 100 before dividing keeps the final division as the only rounding step.
        // For example, 2 out of 3 gives 200 / 3 = 66.666..., which rounds to 66.67. Dividing first
        // at scale 2 would give 0.67 × 100 = 67.00. The scale argument fixes the result at two
        // decimals whatever the input scales are, so 45 out of 60 yields 75.00, not 75. HALF_UP
        // rounds ties away from zero: 1 out of 800 is 0.125, which becomes 0.13.
        percentage = totScore.multiply(BigDecimal.valueOf(100)).divide(totMaxMarks, 2, RoundingMode.HALF_UP);
        // Returns the same BigDecimal instance that was just stored, so the caller's value and the
        // bean property agree until the next call replaces it.
        return percentage;
    }
}
