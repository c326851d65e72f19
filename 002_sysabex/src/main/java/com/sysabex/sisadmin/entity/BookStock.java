/*
 * JPA entity on table bookstock that holds, for a Book and its BookCategory, a quantity, an
 * available count and the BookPurchase rows linked through a join table. Three named queries
 * return all stock rows, the rows for one book, or the rows for one category. equals and hashCode
 * rest only on the generated id, and getName delegates to the Book, so a book must be set before
 * the name is read.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "bookstock")
@NamedQueries({
// The :book and :bookcategory parameters take entity instances, and JPQL compares them by their
// identifiers.
@NamedQuery(name = "BookStock.findByBookStock",query = "SELECT bk FROM BookStock bk"),
@NamedQuery(name="BookStock.findByBookStockByBook",query ="SELECT bk FROM BookStock bk where bk.book=:book"),
@NamedQuery(name="BookStock.findByBookStockByCategory",query ="SELECT bk FROM BookStock bk where bk.bookcategory=:bookcategory")})

public class BookStock implements Serializable, BaseEntity
{
	// Ids come from a generator-table row keyed book_stock_id; an allocationSize of 1 means each
	// new id is read from that table.
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "bookStockGen")
	@TableGenerator(name = "bookStockGen", pkColumnValue = "book_stock_id", allocationSize = 1)
	@Basic(optional=false)
	@Column(name="BOOKSTOCK_ID")
	private Integer id;

	@ManyToOne(fetch=FetchType.LAZY,cascade=CascadeType.MERGE)
	private BookCategory bookcategory;
	
	@ManyToOne
	private Book book;
	
	// Starts at 0 so a new row meets the not-null column even when the two-argument constructor is
	// used.
	@Column(length=4,nullable=false)
	private Integer quantity=0;

	@Column(length=4,nullable=false)
	private Integer available=0;
	
	// Purchases are kept in the bookstock_book_purchase join table, and CascadeType.ALL carries
	// persist, merge and remove from a stock row to its purchases.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	@JoinTable(
			name = "bookstock_book_purchase", 
     joinColumns = { 
				@JoinColumn(name = "BOOKSTOCK_BOOKSTOCK_ID", referencedColumnName = "BOOKSTOCK_ID") 
			}, 
     inverseJoinColumns = {
				@JoinColumn(name = "BOOKPURCHASES_BOOKPURCHASE_ID",referencedColumnName = "BOOKPURCHASE_ID") 
			}
	)
	private List<BookPurchase> bookPurchases;

	public BookStock() {
	}

	public BookStock(Book book, BookCategory bookcategory,Integer quantity,Integer available,List<BookPurchase> bookPurchases) {
		this.book = book;
		this.bookcategory = bookcategory;
		this.quantity=quantity;
		this.available=available;
		this.bookPurchases=bookPurchases;
	}
	
	// Leaves quantity and available at their default of 0 and bookPurchases null.
	public BookStock(Book book,
			BookCategory bookcategory) {
		this.book = book;
		this.bookcategory = bookcategory;
	}

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "BookStock [available=" + available + ", book=" + book + ", id="
				+ id + ", quantity=" + quantity
				+ "]";
	}

	// Hashes only the id, so an unsaved stock with a null id hashes to 0, and its hash changes
	// once the id is generated.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	// Two stocks are equal when their ids match. Two with null ids also count as equal, because
	// neither branch of the test fires and the method reaches true.
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BookStock))
			return false;
		
		BookStock stock = (BookStock) o;
		if ((id == null && stock.id != null)
				|| (id != null && !id.equals(stock.id))) {
			return false;
		}

		return true;
	}

	public BookCategory getBookcategory() {
		return bookcategory;
	}

	public void setBookcategory(BookCategory bookcategory) {
		this.bookcategory = bookcategory;
	}

	public Book getBook() {
		return book;
	}

	public void setBook(Book book) {
		this.book = book;
	}
	
	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer getAvailable() {
		return available;
	}

	public void setAvailable(Integer available) {
		this.available = available;
	}
	
	public List<BookPurchase> getBookPurchases() {
		return bookPurchases;
	}

	public void setBookPurchases(List<BookPurchase> bookPurchases) {
		this.bookPurchases = bookPurchases;
	}

	// Reads the name from the linked Book, so it throws NullPointerException when book is null.
	@Override
	public String getName() {
		return book.getName();
	}

}
