/*
 * Static helpers queue faces messages and reach the servlet request, response and context through
 * the current FacesContext, so they work only during a JSF request. The instance methods, exposed
 * as Spring bean jsfUtils, rebuild the current view.
 */
package com.sysabex.sisadmin.gui.utils;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

@Service("jsfUtils")
public class JSFHelper {

    public static void addErrorMessage(String message) {
        FacesMessage facesMessage = new FacesMessage(
                FacesMessage.SEVERITY_ERROR, message, message);

        // A null client id makes the message global, not tied to any component.
        FacesContext.getCurrentInstance().addMessage(null, facesMessage);
    }

    public static void addSuccessMessage(String message) {
        FacesMessage facesMessage = new FacesMessage(
              FacesMessage.SEVERITY_INFO, message, message);
        // Bound to client id successInfo, so it shows in a messages component for that id rather
        // than as a global message.
        FacesContext.getCurrentInstance().addMessage("successInfo", facesMessage);
    }

    public static HttpServletRequest getRequest() {
        return (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
    }

    public static HttpServletResponse getResponse() {
        return (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
    }

    public static ServletContext getServletContext() {
        return getRequest().getSession().getServletContext();
    }

    public void close() {
        refresh();
    }

    public void refresh() {
        FacesContext context = FacesContext.getCurrentInstance();
        // A fresh view for the same view id drops the old component tree with its submitted
        // values, and renderResponse then skips straight to rendering.
        context.setViewRoot(context.getApplication().getViewHandler()
                .createView(context, context.getViewRoot().getViewId()));
        context.renderResponse();
    }
}
