/*
 * Decides which menu bar and start page an authenticated user sees, and prepares per-login data
 * for the pages. The first getMenuBar call after authentication runs updateUserDetails, which
 * takes the user name from the Spring Security context and passes the authorities to checkLicense.
 * That method picks role-specific templates and loads the student, teacher or live session list.
 * It then may blank the pages behind an activation view, depending on where the request came from
 * and on stored configuration, applies a stored skin, and keeps a per-school login counter that
 * paces connection checks and campus request fetches. The remaining members are accessors used by
 * the pages.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Logs;
import com.sysabex.sisadmin.entity.MarvelBanner;
import com.sysabex.sisadmin.entity.MarvelNews;
import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.Users;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.LogDao;
import com.sysabex.sisadmin.entity.dao.MarvelBannerDao;
import com.sysabex.sisadmin.entity.dao.MarvelNewsDao;
import com.sysabex.sisadmin.entity.dao.MarvelSoftwareUpdatesDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.UsersDao;
import com.sysabex.sisadmin.exceptions.SisException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.helpers.ProdUser;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.core.userdetails.User;

public class ControllerBean {

    /**
     * Page shown after login. It starts at the admin home and is replaced by checkLicense
     * according to role and activation state, or by init when no school profile exists.
     */
    protected String nextPage = "/template/home.xhtml";
    protected static final Log log = LogFactory.getLog(ControllerBean.class);
    /**
     * Rows per page for data tables; 18 unless a page sets it.
     */
    protected Integer numRows = 18;
    public String skin = "blueSky";
    /**
     * Stays the blank template until checkLicense assigns a role-specific menu, so a view rendered
     * before that shows no menu.
     */
    protected String menuBar = "/template/blank.xhtml";
    protected boolean viewStudentMenu = false;
    protected Map<String, String> userData;
    protected String userName;
    protected String userRole;
    protected boolean principal;
    protected Student student;
    /**
     * Set once getMenuBar has run updateUserDetails, so the role routing and the login counter
     * below run only once per bean instance.
     */
    private boolean authenticated;
    /**
     * Filled by loadCurrentLoginUsers only on admin logins, with at most one entry per principal
     * that has a live session.
     */
    private List<Users> currentUsers;
    @Autowired
    protected MessageSource messages;
    @Autowired
    protected ProfileService profileService;
    @Autowired
    private MarvelNewsDao marvelNewsJpa;
    @Autowired
    private MarvelBannerDao marvelBannerJpa;
    @Autowired
    private MarvelSoftwareUpdatesDao sysaBexUpdatesJpa;
    @Autowired
    protected ProdUser prodUser;
    @Autowired
    private SchoolProfileBean schoolProfileBean;
    @Autowired
    private SchoolDao schoolJpa;
   
    
    @Autowired
    protected UsersDao usersJpa;
    private Teachers teacher;
    private Users usr;
    @Resource(name = "sessionRegistry")
    private org.springframework.security.core.session.SessionRegistry sessionRegistry;
    @Autowired
    private LogDao logJpa;
    /**
     * Reused buffer for login records; createLog persists it and then replaces it with a new
     * instance.
     */
    private Logs currentLogItem = new Logs();
    @Autowired
    private ILicenseBean license;
    private boolean isActivated;
    private String prodKey;
    private boolean viewActivation = false;
    private boolean geniePanel = false;
    int genieCount;
    @Autowired
    private ListUtils listUtils;
    private Integer remainingDays;
    private boolean trialmessage;

    protected ResourceBundle rBundle = ResourceBundle.getBundle("com.sysabex.sisadmin.gui.resources.common");

    @Autowired
    private KVConfigDao kvconfigJpa;

    /**
     * Runs after injection. When a profile service is present but has no school, it sends the user
     * to the school profile page with an error message. checkLicense may later overwrite nextPage.
     */
    @PostConstruct
    public void init() {

        userData = new HashMap<String, String>();
        if (profileService != null && profileService.getSchool() == null) 
        {
            nextPage = "/jsp/master/schoolProfile.xhtml";
            JSFHelper.addErrorMessage("Please set the School profile");
        }
      }

    /**
     * Does its work only while userName is null, so later calls do nothing. The principal is cast
     * to Spring Security's User, so the authentication must hold that type.
     */
    public void updateUserDetails() throws SisException {
        if (userName == null) {
            User usr = (User) SecurityContextHolder.getContext().getAuthentication().getPrincipal();

            userName = usr.getUsername();

            checkLicense(usr.getAuthorities());
        }
    }

    public void reset() {
        userData = new HashMap<String, String>();
    }

    private void checkLicense(Collection<GrantedAuthority> authorities) {
        Iterator<GrantedAuthority> auth = authorities.iterator();

        // Authorities are tested in iteration order. The first admin, student, parent or users
        // role ends the loop. Any other role sets the admin-style pages, reads the teacher and
        // lets scanning continue, so a later recognised role overrides it. Example: with
        // [ROLE_TEACHER, ROLE_PARENT], the loop ends with the parent pages while the teacher stays
        // set.
        for (; auth.hasNext();) {
            GrantedAuthority granted = (GrantedAuthority) auth.next();
            String authority = granted.getAuthority();

            // The user record is fetched again on every iteration; its student or teacher link
            // feeds the branches below.
            usr = usersJpa.findByName(userName);
            // userRole ends as the last authority examined: the matching one on break, or the
            // final one when none matched.
            userRole = authority;
            log.debug(" authority of the user:" + authority);
            if ("ROLE_ADMIN".equals(authority)) {

                menuBar = "/template/menubar.xhtml";
                nextPage = "/template/home.xhtml";
                loadCurrentLoginUsers();
                break;
            } else if ("ROLE_STUDENT".equals(authority)) {
                // createLog reads usr, so it must run after the lookup above.
                createLog();
              
                menuBar = "/template/parentMenubar.xhtml";
                nextPage = "/template/parentHome.xhtml";
                viewStudentMenu = true;
                student = usr.getStudent();
                break;
            } else if ("ROLE_PARENT".equals(authority)) {
                menuBar = "/template/parentMenubar.xhtml";
                nextPage = "/template/parentHome.xhtml";
                break;
            } else if ("ROLE_USERS".equals(authority)) {
                menuBar = "/template/parentMenubar.xhtml";
                nextPage = "/template/parentHome.xhtml";
                student = usr.getStudent();
                break;
            } else {
                // any other role: keep scanning the remaining authorities
                	menuBar = "/template/menubar.xhtml";
                	nextPage = "/template/home.xhtml";
                teacher = usr.getTeacher();
            }
        }

        // Set on every login path, whatever role matched.
        geniePanel = true;
        KVConfig kvC1 = new KVConfig();
        
        /*Query the Configuration data in Configs using KeyValue pair*/
        kvC1 = kvconfigJpa.findByName("LCONFIG");

        // The request is taken from the current JSF context, so this method must run inside a
        // Faces request.
        HttpServletRequest httpRequest = (HttpServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest();
        StringBuffer origRequest = httpRequest.getRequestURL();

        Integer lLength = profileService.getSchool().getLicenseKey().length();
        
        if (!((origRequest.toString().startsWith("http://localhost:") && isLoopbackRequest(httpRequest)) ||
                ((kvC1 != null) && (kvC1.getKey().equals("SYS")) 
        && (kvC1.getValue().equals("MSAI") || kvC1.getValue().equals("MSFEESX"))
        && lLength==32)))                
        {
            nextPage = "/template/blank.xhtml";
            menuBar = "/template/blank.xhtml";
            viewActivation = true;
      } else {
          log.debug("Lan Acces Url Check:"+origRequest.toString());
            viewActivation = false;
        }       
     // A stored skin for the current profile replaces the current value; with no record the field
     // keeps what it had.
     kvC1 = kvconfigJpa.findByByKey("SYSTEM_CONFIG", "skin", profileService.getCurrentProfile());
        if (kvC1!=null){
          skin = kvC1.getValue();
        }
      
       // For these two school names the admin pages are restored and the activation view is
       // hidden, whatever role matched and whatever the gate above decided.
       if ((profileService.getSchool().getName().equalsIgnoreCase("Contoso Demo Academy"))
       ||(profileService.getSchool().getName().equalsIgnoreCase("Northwind Academy"))) {
           menuBar = "/template/menubar.xhtml";
           nextPage = "/template/home.xhtml";
           viewActivation = false;

       }      
     // Only whether each list is null or empty matters below, where it decides whether the login
     // counter may advance.
     List<MarvelNews> mNewsList = marvelNewsJpa.findMarvelNewsEntities(5, 0);
        List<MarvelSoftwareUpdates> mSoftUpdatesList = sysaBexUpdatesJpa.findMarvelSoftwareUpdatesEntities(5, 0);
        List<MarvelBanner> mBannerList = marvelBannerJpa.findMarvelBannerEntities(1, 0);

        int statusCode = 0;
        
        try{
          School school = schoolJpa.findSchool(profileService.getSchool().getId());
          // A missing counter is stored as 0, which then takes the connection-check branch below.
          if(school.getLoginCount() == null){
            school.setLoginCount(0);
            schoolJpa.edit(school);
          }
          int logCount = school.getLoginCount();
          // Every tenth login (counter 0, 10, 20, ...) checks the connection and fetches campus
          // requests. The counter advances only on HTTP status 200, so after a failed check it
          // stays on the multiple of ten and the check repeats on each later login. Example: at 20
          // a 200 response stores 21, and nine more logins with data present bring it to 30.
          if((logCount % 10) == 0){
                  statusCode = schoolProfileBean.checkConnection();
                       if(statusCode == 200)
                        {
                    logCount = logCount + 1;
                    school.setLoginCount(logCount);
                    schoolJpa.edit(school);
                    }
          
                  schoolProfileBean.fetchCampusRequestData();
                 //fetch all the campus requests
            } else if (!(mNewsList == null || mSoftUpdatesList == null || mBannerList == null)
                    && !(mNewsList.isEmpty() || mSoftUpdatesList.isEmpty() || mBannerList.isEmpty())) {
                    //all tables contain data so increment the logCount and update that in
                    // School table
          
            logCount = logCount + 1;
            school.setLoginCount(logCount);
            schoolJpa.edit(school);
            } else{
            // When any of the news, update or banner lists is null or empty, the counter is left
            // unchanged and campus requests are fetched instead.
            schoolProfileBean.fetchCampusRequestData();
            }
          
          }catch(Exception e){
          // Any failure in the counter block is printed and swallowed, so the login still
          // completes with the pages chosen above.
          e.printStackTrace();
        }
    }

    /**
     * Resolves the remote address with InetAddress and reports whether it is a loopback address. A
     * null address, or one that cannot be resolved, counts as not loopback.
     */
    private static boolean isLoopbackRequest(HttpServletRequest request) {
        String remoteAddr = request.getRemoteAddr();
        if (remoteAddr == null) {
            return false;
        }
        try {
            return InetAddress.getByName(remoteAddr).isLoopbackAddress();
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * Writes a "Logged In" record for the student linked to usr, with the current date, time and
     * school profile; usr and its student must already be set.
     */
    private void createLog() {

        currentLogItem.setAction("Logged In");
        Date currDate=new Date();
        currentLogItem.setDate(currDate);
        currentLogItem.setTime(SchoolCalendarUtils.currentTime());
        currentLogItem.setStudent(usr.getStudent());
        currentLogItem.setProfile(profileService.getSchool().getProfile());
        currentLogItem.setAuthority("ROLE_STUDENT");
        currentLogItem.setAccessedBy(usr.getStudent().getFirstName());
        logJpa.create(currentLogItem);
        // A fresh object keeps the persisted instance from being edited and saved again on a later
        // call.
        currentLogItem = new Logs();

    }

    /**
     * For each principal in the session registry, takes only its first session; the false flag
     * leaves expired sessions out. From a non-expired session it builds a transient Users holding
     * the name and last request time. Principals are cast to Spring Security's User.
     */
    public void loadCurrentLoginUsers() {

        List<Object> users = sessionRegistry.getAllPrincipals();

        currentUsers = new ArrayList<Users>();

        for (Object principal : users) {
            
        List<SessionInformation> sessions = sessionRegistry.getAllSessions(principal, false);
            if(sessions != null)
            {
                if (sessions.size()>0)
                {
                    SessionInformation ses = sessions.get(0);
                    if(!ses.isExpired()) {
                    User prin=((User) ses.getPrincipal());
                    Users user=new Users();
                    user.setName(prin.getUsername());
                    user.setLastRequestTime(ses.getLastRequest());
                    currentUsers.add(user);
                } //end of if
                }//end of if
                
            }
            }
        log.debug(" currentUsers: " + currentUsers);
    }

    public void logoutCurrentUser() {
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public Integer getNumRows() {
        return numRows;
    }

    public void setNumRows(Integer numRows) {
        this.numRows = numRows;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    /**
     * Hands the currently selected skin to prodUser under the key "skin".
     */
    public void changeSkin() {
        prodUser.putKey("skin", skin);
        
        
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public Map<String, String> getUserData() {
        return userData;
    }

    public void setUserData(Map<String, String> userData) {
        this.userData = userData;
    }

    public void setMenuBar(String menuBar) {
        this.menuBar = menuBar;
    }

    public void setProdUser(ProdUser prodUser) {
        this.prodUser = prodUser;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public boolean isPrincipal() {
        return principal;
    }

    public void setPrincipal(boolean principal) {
        this.principal = principal;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public void setUsersDao(UsersDao usersDao) {
        this.usersJpa = usersDao;
    }

    public Teachers getTeacher() {
        return teacher;
    }

    public void setTeacher(Teachers teacher) {
        this.teacher = teacher;
    }

    public boolean isViewStudentMenu() {
        return viewStudentMenu;
    }

    public void setViewStudentMenu(boolean viewStudentMenu) {
        this.viewStudentMenu = viewStudentMenu;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSessionRegistry(org.springframework.security.core.session.SessionRegistry sessionRegistry) {
        this.sessionRegistry = sessionRegistry;
    }

    public List<Users> getCurrentUsers() {
        return currentUsers;
    }

    public void setCurrentUsers(List<Users> currentUsers) {
        this.currentUsers = currentUsers;
    }

    public Users getUsr() {
        return usr;
    }

    public void setUsr(Users usr) {
        this.usr = usr;
    }

    /**
     * Runs updateUserDetails the first time the menu is read while the security context reports an
     * authenticated user, then records that in the authenticated flag. A SisException from that
     * call is rethrown wrapped.
     */
    public String getMenuBar() throws SisException {
        if (!authenticated) {
            if (SecurityContextHolder.getContext().getAuthentication().isAuthenticated()) {
                try {
                    updateUserDetails();
                } catch (SisException e) {
                    throw new SisException("SisException", e);
                }
                authenticated = true;
            }
        }
        return menuBar;
    }

    public LogDao getLogJpa() {
        return logJpa;
    }

    public void setLogJpa(LogDao logJpa) {
        this.logJpa = logJpa;
    }

    public Logs getCurrentLogItem() {
        return currentLogItem;
    }

    public void setCurrentLogItem(Logs currentLogItem) {
        this.currentLogItem = currentLogItem;
    }

    public boolean isViewActivation() {
        return viewActivation;
    }

    public void setViewActivation(boolean viewActivation) {
        this.viewActivation = viewActivation;
    }

    public String getProdKey() {
        return prodKey;
    }

    public void setProdKey(String prodKey) {
        this.prodKey = prodKey;
    }

    public ILicenseBean getLicense() {
        return license;
    }

    public void setLicense(ILicenseBean license) {
        this.license = license;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setListUtils(ListUtils listUtils) {
        this.listUtils = listUtils;
    }

    public Integer getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(Integer remainingDays) {
        this.remainingDays = remainingDays;
    }

    public boolean isTrialmessage() {
        return trialmessage;
    }

    public void setTrialmessage(boolean trialmessage) {
        this.trialmessage = trialmessage;
    }

    public boolean isGeniePanel() {
        return geniePanel;
    }

    public void setGeniePanel(boolean geniePanel) {
        this.geniePanel = geniePanel;
    }

    public int getGenieCount() {
        return genieCount;
    }

    public void setGenieCount(int genieCount) {
        this.genieCount = genieCount;
    }

}
