/*
 * Session-scoped Spring component that, after injection, loads recent news items, software updates
 * and one banner through DAOs. It writes each item's photo bytes into the web app's /images folder
 * and stores the matching web path on the item, so views can show the image. It also picks one
 * random software update as a featured item with its own image file, and fills fixed arrays of
 * contributor and customer names. All image methods share the filePath field. The banner must be
 * chosen, and the updates list loaded, before the methods that read them run.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MarvelBanner;
import com.sysabex.sisadmin.entity.MarvelNews;
import com.sysabex.sisadmin.entity.MarvelSoftwareUpdates;
import com.sysabex.sisadmin.entity.dao.MarvelBannerDao;
import com.sysabex.sisadmin.entity.dao.MarvelNewsDao;
import com.sysabex.sisadmin.entity.dao.MarvelSoftwareUpdatesDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("marvelBean")
@Scope(value="session")
public class MarvelBean {
	
	/**
	 * These start as empty entities, so views bound to them have an object before any real item is
	 * chosen; only currentBanner and currentSoftUpdates are replaced during initialisation.
	 */
	private MarvelNews currentNews=new MarvelNews();
	private MarvelSoftwareUpdates currentSoftUpdates=new MarvelSoftwareUpdates();
	private MarvelBanner currentBanner=new MarvelBanner();

	
 private static final Log log = LogFactory.getLog(MarvelBean.class);
 
 private int rows;
 private boolean editItem;

 
 private String beanName="marvel";
 
 private List<MarvelNews> mNewsList;
 private List<MarvelSoftwareUpdates> mSoftUpdatesList;
 private List<MarvelBanner> mBannerList;
 private String[] customers;
 String[] contributors;
 /**
  * Overwritten by every image method in turn; after initialisation it holds the path written last,
  * normally the featured update's msusingle path.
  */
 protected String  filePath;

 
 
 /**
  * Field-injected by Spring; the lists are read through these DAOs only in viewMarvelNews.
  */
 @Autowired
 private MarvelNewsDao marvelNewsJpa;
 @Autowired
 private MarvelBannerDao marvelBannerJpa;
 
 @Autowired
 private  MarvelSoftwareUpdatesDao sysaBexUpdatesJpa;

 
 /**
  * Runs once for each session's instance after the DAOs are injected; news and updates are fetched
  * with arguments 5 and 0, the banner with 1 and 0.
  */
 @PostConstruct
 private void viewMarvelNews() {
	 mNewsList=marvelNewsJpa.findMarvelNewsEntities(5, 0);
	 this.mSoftUpdatesList = this.sysaBexUpdatesJpa.findMarvelSoftwareUpdatesEntities(5, 0);
	 this.mBannerList = this.marvelBannerJpa.findMarvelBannerEntities(1, 0);
	 
	 // With no banner returned, currentBanner stays the empty entity from construction, and the
	 // banner image step below still runs with that entity's id.
	 if(mBannerList !=null && mBannerList.size() >0) {
		 currentBanner=mBannerList.get(0);
	 }
	 
	 // The order is required: currentBanner is set above before generateMarvelBannerImage reads
	 // it, and the updates list is processed before fetchRandomSoftwareUpdates picks an item from
	 // it.
	 generateMarvelNewsImage();
	 this.generateSysaBexUpdatesImage();
	 this.generateMarvelBannerImage();
	 this.fetchRandomSoftwareUpdates();
	 this.fetchSchoolAdminContributors();
	 this.fetchSchoolAdminCustomers();
 }

 
 /**
  * Each news item's photo goes to <real path of /images>/<id>mn.jpg; for id 7 the file is 7mn.jpg
  * and the item's path becomes /images/7mn.jpg. Items without photo bytes still get the path, but
  * no file is written for them. A failed write is logged and the loop moves on, leaving that
  * item's filePath unchanged.
  */
 private void generateMarvelNewsImage() {
	 for(MarvelNews news : this.mNewsList) {
		 File newsPhoto= new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+news.getId() + "mn" + ".jpg");
		try {
			if(news.getPhoto() !=null){
			FileUtil.write(newsPhoto, news.getPhoto());
			}
		} catch (IOException e) {
			log.error("Could not write image " + newsPhoto, e);
			continue;
		}
		filePath="/images/"+news.getId()+ "mn" +".jpg";
		log.debug("generate Image:"+filePath);
		news.setFilePath(null);
		news.setFilePath(filePath);
		}
	 
 }
 
 
 /**
  * Works like the news loop with the suffix msu, and also rewrites each update's description in
  * place before handling the image.
  */
 private void generateSysaBexUpdatesImage() {
	 for(MarvelSoftwareUpdates update : this.mSoftUpdatesList) {
		 File newsPhoto=null;
		 String desc= update.getDescription();
		 // turn line breaks into HTML breaks, collapse whitespace and swap double quotes for single ones
		 desc = desc.replaceAll("(\r\n|\n)", "<br />");
		 // This runs after the line breaks are replaced, so the inserted <br /> tags stay and only
		 // runs of whitespace shrink: "a\r\n  b" becomes "a<br />  b" and then "a<br /> b".
		 desc = desc.replaceAll("\\s+", " ");
		 desc=desc.replace("\"", "'");
		 update.setDescription(desc);
		 
		 newsPhoto = new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+update.getId() + "msu" + ".jpg");
		try {
			if(update.getPhoto() != null){
			FileUtil.write(newsPhoto, update.getPhoto());
			}
		} catch (IOException e) {
			log.error("Could not write image " + newsPhoto, e);
			continue;
		}
		filePath="/images/"+update.getId()+"msu"+".jpg";
		log.debug("generate Image:"+filePath);
		update.setFilePath(null);
		update.setFilePath(filePath);
	 }
}
	/**
	 * Handles only currentBanner, with the suffix mb; on a write failure it logs the error and
	 * returns, leaving both filePath fields as they were.
	 */
	private void generateMarvelBannerImage() {

		File newsPhoto= new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+currentBanner.getId() + "mb" + ".jpg");
		
		try {
			if(currentBanner.getPhoto() != null){
			FileUtil.write(newsPhoto, currentBanner.getPhoto());
			}
		} catch (IOException e) {
			log.error("Could not write image " + newsPhoto, e);
			return;
		}
		filePath="/images/"+currentBanner.getId() + "mb" + ".jpg";
		log.debug("generate Image:"+filePath);
		currentBanner.setFilePath(null);
		currentBanner.setFilePath(filePath);
	
 }
	/**
	 * Replaces contributors with a fixed array of 23 names, which views read through
	 * getContributors.
	 */
	public void fetchSchoolAdminContributors() {

		contributors = new String[] { "Team Member 1", "Team Member 2", "Team Member 3",
				"Team Member 4", "Team Member 5" ,"Team Member 6","Team Member 7","Team Member 8",
				"Team Member 9","Team Member 10","Team Member 11","Team Member 12","Team Member 13",
				"Team Member 14","Team Member 15","Team Member 16","Team Member 17","Team Member 18",
				"Team Member 19","Team Member 20","Team Member 21","Team Member 22","Team Member 23"};

		List<String> customersList = Arrays.asList(contributors);

	}
	
	
	/**
	 * Replaces customers with a fixed array of 110 names, which views read through getCustomers.
	 */
	public void fetchSchoolAdminCustomers() {

		customers = new String[] { "Client Site 1",
				"Client Site 2",
				"Client Site 3",
				"Client Site 4", "Client Site 5",
				"Client Site 6","Client Site 7",
				"Client Site 8","Client Site 9",
				"Client Site 10",
				"Client Site 11",
				"Client Site 12",
				"Client Site 13",
				"Client Site 14",
				"Client Site 15",
				"Client Site 16",
				"Client Site 17",
				"Client Site 18", "Client Site 19","Client Site 20",
				"Client Site 21",
				"Client Site 22",
				"Client Site 23",
				 "Client Site 24",
				"Client Site 25",
				"Client Site 26",
				"Client Site 27",
				"Client Site 28",
				"Client Site 29",
				"Client Site 30",
				"Client Site 31",
				"Client Site 32",
				"Client Site 33",
				"Client Site 34",
				"Client Site 35", 
				"Client Site 36",
				"Client Site 37",
				"Client Site 38",
				"Client Site 39",
				"Client Site 40",
				"Client Site 41", 
				"Client Site 42","Client Site 43","Client Site 44",
				"Client Site 45",
				"Client Site 46",
				"Client Site 47",
				"Client Site 48",
				"Client Site 49",
				"Client Site 50",
				"Client Site 51",
				"Client Site 52",
				"Client Site 53",
				"Client Site 54",
				"Client Site 55",
				"Client Site 56",
				"Client Site 57",
				"Client Site 58","Client Site 59",
				"Client Site 60","Client Site 61",
				"Client Site 62",
				"Client Site 63",
				"Client Site 64",
				"Client Site 65",
				"Client Site 66",
				"Client Site 67",
				"Client Site 68",
				"Client Site 69",
				"Client Site 70",
"Client Site 71",
"Client Site 72",
"Client Site 73","Client Site 74",
"Client Site 75",
"Client Site 76",
"Client Site 77",
"Client Site 78",
"Client Site 79",
"Client Site 80",
"Client Site 81",
"Client Site 82",
"Client Site 83",
"Client Site 84",
"Client Site 85",
"Client Site 86","Client Site 87",
"Client Site 88",
"Client Site 89",
"Client Site 90",
"Client Site 91",
"Client Site 92",
"Client Site 93",
"Client Site 94",
"Client Site 95",
"Client Site 96",
"Client Site 97",
"Client Site 98",
"Client Site 99",
"Client Site 100",
"Client Site 101",
"Client Site 102",
"Client Site 103",
"Client Site 104",
"Client Site 105",
"Client Site 106", 
"Client Site 107",
"Client Site 108",
"Client Site 109",
"Client Site 110"

				};

		List<String> customersList = Arrays.asList(customers);

	}
	
	/**
	 * nextInt(size) picks a uniform index, e.g. 0 to 4 for five updates; an empty list leaves
	 * currentSoftUpdates as it was. The chosen object is the same instance held in the list.
	 * Setting its filePath to the msusingle path therefore also replaces the msu path set on that
	 * list entry earlier. Its image is written to a separate <id>msusingle.jpg file.
	 */
	public void fetchRandomSoftwareUpdates() {
		Random randomizer = new Random();
		File newsPhoto=null;
		
		if(mSoftUpdatesList.size() > 0) {
		currentSoftUpdates=mSoftUpdatesList.get(randomizer.nextInt(mSoftUpdatesList.size()));
		}
		
 newsPhoto = new File(JSFHelper.getServletContext().getRealPath("/images")+"/"+currentSoftUpdates.getId() + "msusingle" + ".jpg");
		try {
			if(currentSoftUpdates.getPhoto() != null){
			FileUtil.write(newsPhoto, currentSoftUpdates.getPhoto());
			}
		} catch (IOException e) {
			log.error("Could not write image " + newsPhoto, e);
			return;
		}
		filePath="/images/"+currentSoftUpdates.getId() + "msusingle" + ".jpg";
		log.debug("generate Image:"+filePath);
		currentSoftUpdates.setFilePath(null);
		currentSoftUpdates.setFilePath(filePath);
		
	
	}
	

	
	
	public MarvelNews getCurrentNews() {
		return currentNews;
	}
	public void setCurrentNews(MarvelNews currentNews) {
		this.currentNews = currentNews;
	}
	
	public MarvelSoftwareUpdates getCurrentSoftUpdates() {
		return currentSoftUpdates;
	}
	public void setCurrentSoftUpdates(MarvelSoftwareUpdates currentSoftUpdates) {
		this.currentSoftUpdates = currentSoftUpdates;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	

	public boolean isEditItem() {
		return editItem;
	}
	public void setEditItem(boolean editItem) {
		this.editItem = editItem;
	}
	public String getBeanName() {
		return beanName;
	}
	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}
	
	public List<MarvelNews> getmNewsList() {
		return mNewsList;
	}

	public void setmNewsList(List<MarvelNews> mNewsList) {
		this.mNewsList = mNewsList;
	}
	
	public List<MarvelSoftwareUpdates> getmSoftUpdatesList() {
		return mSoftUpdatesList;
	}

	public void setmSoftUpdatesList(List<MarvelSoftwareUpdates> mSoftUpdatesList) {
		this.mSoftUpdatesList = mSoftUpdatesList;
	}
	
	/**
	 * Replacing a DAO through these setters affects only later calls; the lists already loaded in
	 * viewMarvelNews are kept.
	 */
	public MarvelNewsDao getMarvelNewsJpa() {
		return marvelNewsJpa;
	}
	public void setMarvelNewsJpa(MarvelNewsDao marvelNewsJpa) {
		this.marvelNewsJpa = marvelNewsJpa;
	}
	public MarvelSoftwareUpdatesDao getSysaBexUpdatesJpa() {
		return sysaBexUpdatesJpa;
	}
	public void setSysaBexUpdatesJpa(MarvelSoftwareUpdatesDao sysaBexUpdatesJpa) {
		this.sysaBexUpdatesJpa = sysaBexUpdatesJpa;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public MarvelBanner getCurrentBanner() {
		return currentBanner;
	}
	public void setCurrentBanner(MarvelBanner currentBanner) {
		this.currentBanner = currentBanner;
	}
	public List<MarvelBanner> getmBannerList() {
		return mBannerList;
	}
	public void setmBannerList(List<MarvelBanner> mBannerList) {
		this.mBannerList = mBannerList;
	}
	/**
	 * The array itself is returned, not a copy, so a caller's changes to it are seen by this bean.
	 */
	public String[] getContributors() {
		return contributors;
	}
	public void setContributors(String[] contributors) {
		this.contributors = contributors;
	}
	public String[] getCustomers() {
		return customers;
	}
	public void setCustomers(String[] customers) {
		this.customers = customers;
	}
	
	

}
