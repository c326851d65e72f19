/*
 * Stores one library book record as a JPA entity: its bibliographic fields, its category, location
 * and publisher, up to three authors, and an optional cover image. Two named queries serve
 * lookups. One finds books matching title, main author, publisher, year, category and reference
 * number together, ordered by id so the first result has the lowest id. The other lists a
 * category's books ordered by reference number. Implementing BaseEntity lets select lists and
 * converters treat a book by id and name, and equality follows the generated id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * One library book (one copy per accession number). Stock counts live in BookStock, loans in
 * BookLibrary. The barcode id is the book id as text once the book is saved.
 */
@Entity
@Table(name = "book")
@NamedQueries({
    // Only author takes part in this match, not author1 or author2, so books that differ only in
    // their second or third author are returned together and the caller gets a list to choose
    // from.
    @NamedQuery(name = "Book.findABookByTitleAuthor", query = "SELECT b FROM Book b WHERE b.title=:title AND b.author=:author AND b.publisher=:publisher AND b.year=:year AND b.bookcategory=:bookcategory AND b.referenceNo=:referenceNo ORDER BY b.id"),
    @NamedQuery(name = "Book.findByBookCategory", query = "SELECT b FROM Book b WHERE b.bookcategory=:bookcategory ORDER BY b.referenceNo")
})
public class Book implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    // Ids come from the book_id row of the generator table; allocationSize 1 means each insert
    // reads and advances that row, with no ids cached in memory.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "bookGen")
    @TableGenerator(name = "bookGen", pkColumnValue = "book_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "BOOK_ID")
    private Integer id;
    private String title;
    private String description;
    private String isbn;
    private String editionNo;
    private String language;
    // The reference number is a string, so ordering by it in findByBookCategory is textual: "10"
    // sorts before "9".
    private String referenceNo;
    private String accessionNo;
    private String barcodeId;
    /**
     * Publishing year.
     */
    private Integer year;
    /**
     * A reference book is kept in the library and not issued.
     */
    private boolean refBook;
    // Many books share one category, location, author or publisher; under JPA defaults each
    // ManyToOne link is fetched eagerly with the book.
    @ManyToOne
    private BookCategory bookcategory;
    @ManyToOne
    private BookLocation location;
    @ManyToOne
    private Author author;
    // The second and third authors are optional, and nothing here stops the same Author from
    // filling more than one slot.
    @ManyToOne
    private Author author1;
    @ManyToOne
    private Author author2;
    @ManyToOne
    private Publisher publisher;
    /**
     * Cover photo bytes; the same image is also written to /images/<id>bp.jpg.
     */
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length = 200000)
    private byte[] photo;

    public Book() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getEditionNo() {
        return editionNo;
    }

    public void setEditionNo(String editionNo) {
        this.editionNo = editionNo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getAccessionNo() {
        return accessionNo;
    }

    public void setAccessionNo(String accessionNo) {
        this.accessionNo = accessionNo;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public boolean isRefBook() {
        return refBook;
    }

    public void setRefBook(boolean refBook) {
        this.refBook = refBook;
    }

    public BookCategory getBookcategory() {
        return bookcategory;
    }

    public void setBookcategory(BookCategory bookcategory) {
        this.bookcategory = bookcategory;
    }

    public BookLocation getLocation() {
        return location;
    }

    public void setLocation(BookLocation location) {
        this.location = location;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Author getAuthor1() {
        return author1;
    }

    public void setAuthor1(Author author1) {
        this.author1 = author1;
    }

    public Author getAuthor2() {
        return author2;
    }

    public void setAuthor2(Author author2) {
        this.author2 = author2;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public byte[] getPhoto() {
        return photo;
    }

    // Stores the array as given without copying it, so later changes to the caller's array also
    // change the book's photo.
    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    /**
     * A book has no name of its own; its title stands in for it.
     */
    @Override
    public String getName() {
        return title;
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, so it changes from 0 to the id value when the book is saved;
        // a book added to a hash set before saving is not found there afterwards.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Book)) {
            return false;
        }
        Book other = (Book) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        // Once both sides have ids, equality ignores every other field, so two instances of the
        // same row loaded in different sessions are equal.
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Book[id=" + id + "]";
    }
}
