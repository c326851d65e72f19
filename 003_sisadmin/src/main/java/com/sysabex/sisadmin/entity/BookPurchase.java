/*
 * Records one purchase in book_purchase: how many new copies arrived, the vendor, the day of
 * purchase, the price as text and a currency name. BookStock holds these through its join table,
 * whose inverse column points at this id column, and cascades every operation to them. getName
 * reads the vendor's name, which with the lazy vendor mapping may load the vendor at that point.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "book_purchase")
public class BookPurchase implements BaseEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "bookPurchaseGen")
    @TableGenerator(name = "bookPurchaseGen", pkColumnValue = "book_purchase_id", allocationSize = 1)
    @Column(name = "BOOKPURCHASE_ID")
    private Integer id;
    @Column(length = 4,nullable = false)
    private Integer newStock=0;
    @OneToOne(fetch = FetchType.LAZY)
    private Vendor vendor;
    /**
     * DATE keeps only the calendar day; any time of day on the Date is not stored.
     */
    @Temporal(TemporalType.DATE)
    private  Date purchaseDate;
    /**
     * Price is kept as text, so sums or comparisons need parsing first; the constructor leaves
     * currnecyName null.
     */
    private String price;
    private String currnecyName;

    public BookPurchase(Integer newStock, Vendor vendor, Date purchaseDate, String price) {
        this.newStock = newStock;
        this.vendor = vendor;
        this.purchaseDate = purchaseDate;
        this.price = price;
    }

    public BookPurchase()
    {

    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNewStock() {
        return newStock;
    }

    public void setNewStock(Integer newStock) {
        this.newStock = newStock;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Throws a NullPointerException when no vendor is set.
     */
    @Override
    public String getName() {
        return vendor.getName();
    }

    public String getCurrnecyName() {
        return currnecyName;
    }

    public void setCurrnecyName(String currnecyName) {
        this.currnecyName = currnecyName;
    }
}
