/*
 * Maps one stock record to the bookstock table. Each record holds a total quantity and an
 * available count, both starting at 0, links to a book and a category, and owns the purchases
 * stored through the bookstock_book_purchase join table. The named queries fetch all stock rows,
 * the rows for one book, or the rows whose book belongs to a given category. Equality and hashing
 * rest on the generated id alone.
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
        @NamedQuery(name = "BookStock.findByBookStock", query = "SELECT bk FROM BookStock bk"),
        @NamedQuery(name = "BookStock.findByBookStockByBook", query = "SELECT bk FROM BookStock bk where bk.book=:book"),
        @NamedQuery(name = "BookStock.findByBookStockByCategory", query = "SELECT bk FROM BookStock bk where bk.book.bookcategory=:bookcategory")
})
public class BookStock implements Serializable, BaseEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "bookStockGen")
    @TableGenerator(name = "bookStockGen", pkColumnValue = "book_stock_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "BOOKSTOCK_ID")
    private Integer id;
    // Merging a stock also merges its category; persist and remove are not cascaded to it.
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)
    private BookCategory bookcategory;
    private Book book;
    // Both counters default to 0, so a stock built by the two-argument constructor still fills
    // these non-null columns.
    @Column(length = 4, nullable = false)
    private Integer quantity = 0;
    @Column(length = 4,nullable = false)
    private Integer available = 0;
    // Cascade ALL carries persist, merge and remove from a stock to every purchase in this list;
    // the inverse join column references BOOKPURCHASE_ID, the id column of BookPurchase.
    @OneToMany( cascade = {CascadeType.ALL }, fetch = FetchType.LAZY )
    @JoinTable(
            name="bookstock_book_purchase",
            joinColumns={ @JoinColumn(name="BOOKSTOCK_BOOKSTOCK_ID", referencedColumnName="BOOKSTOCK_ID") },
            inverseJoinColumns={ @JoinColumn(name="BOOKPURCHASES_BOOKPURCHASE_ID", referencedColumnName="BOOKPURCHASE_ID") }
    )
    private List<BookPurchase> bookPurchases;

    public BookStock(Book book, BookCategory bookcategory, Integer quantity, Integer available, List<BookPurchase> bookPurchases) {

        this.book = book;
        this.bookcategory = bookcategory;
        this.quantity = quantity;
        this.available = available;
        this.bookPurchases=bookPurchases;
    }

    public BookStock() {
    }

    // Leaves quantity and available at 0 and bookPurchases null until they are set.
    public BookStock(Book book, BookCategory bookcategory) {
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
        // Prints the book through its own toString; category and purchases are left out.
        return "BookStock [available=" + available + ", book=" + book + ", id=" + id + ", quantity=" + quantity + "]";
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    // Compares ids only, so two stocks with the same id are equal whatever their book or counts.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof BookStock)) {
            return false;
        }
        BookStock other = (BookStock) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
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

    // Reads the book's name, so the book must be set or this throws a NullPointerException.
    @Override
    public String getName() {
        return book.getName();
    }

}
