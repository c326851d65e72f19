/*
 * Session-scoped service that lists every book stock row as a SelectItem labeled with its id. It
 * also lowers the available count of the stock rows that belong to a given book, saving each
 * change through the DAO. The list is built once after injection and rebuilt by
 * refreshBookStockList.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookStock;
import com.sysabex.sisadmin.entity.dao.BookStockDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("bookstockService")
@Scope(value = "session")
public class BookStockService
{
	private List<SelectItem> bookstockList;
	@Autowired
	private MessageSource messages;

	@Autowired
	BookStockDao bookstockJpa;

	@PostConstruct
	public void initBookStockService()
	{
		updateBookStockList();
	}

	/**
	 * Items keep the DAO's order and are labeled by id, so id 7 gives "7". A null fetch leaves the
	 * list empty and posts the no-records message.
	 */
	public void updateBookStockList()
	{
		List<BookStock> cList = bookstockJpa.findBookStockEntities();

		bookstockList = new ArrayList<SelectItem>();
		if (cList != null)
		{

			for (BookStock bookstock : cList)
			{

				bookstockList.add(new SelectItem(bookstock, bookstock.getId().toString()));
			}

		}
		else
		{
			String message = messages.getMessage("data.checkForNoRecords", new Object[] { "BookStocks" }, "CheckForNoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Scans all stock rows and decrements each one whose book equals bk; for example, available 5
	 * becomes 4 and is saved. Every matching row is changed, not just the first. If a later save
	 * fails, rows already saved keep their new count.
	 */
	public void recalculateAvailableBooks(Book bk)
	{
		List<BookStock> cList = bookstockJpa.findBookStockEntities();

		for (BookStock bks : cList)
		{
			if (bk.equals(bks.getBook()))
			{
				// The in-memory value is changed before the save. If edit fails, the entity is
				// given back its previous count.
				bks.setAvailable(bks.getAvailable() - 1);
				try
				{
					bookstockJpa.edit(bks);
				}
				catch (Exception e)
				{

					// A failed save restores the count and stops the loop, passing the failure to
					// the caller.
					bks.setAvailable(bks.getAvailable() + 1);
					throw new RuntimeException(e);
				}
			}
		}

	}

	/**
	 * Replaces the list object, so a reference obtained earlier from a getter keeps the old
	 * entries.
	 */
	public void refreshBookStockList()
	{
		updateBookStockList();
	}

	public List<SelectItem> getBookStockList()
	{
		return bookstockList;
	}

	public void setBookStockList(List<SelectItem> bookstockList)
	{
		this.bookstockList = bookstockList;
	}

	public void setBookStockJpa(BookStockDao bookstockJpa)
	{
		this.bookstockJpa = bookstockJpa;
	}

	public void setMessages(MessageSource messages)
	{
		this.messages = messages;
	}

	/**
	 * Second pair of accessors under different capitalization; both pairs read and write the same
	 * bookstockList field.
	 */
	public List<SelectItem> getBookstockList()
	{
		return bookstockList;
	}

	public void setBookstockList(List<SelectItem> bookstockList)
	{
		this.bookstockList = bookstockList;
	}

	public void setBookstockJpa(BookStockDao bookstockJpa)
	{
		this.bookstockJpa = bookstockJpa;
	}
}
