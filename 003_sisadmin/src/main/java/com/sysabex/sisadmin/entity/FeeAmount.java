/*
 * JPA entity for one fee line in the fee_amount table. It ties a FeeGroup, an optional Grade and a
 * Profile to a stored amount and quantities. Rows with no student act as general rates, and rows
 * with a student are per-student amounts, as the named queries show. Transient fields (amnt,
 * totAmnt, aquant, tquant, totalAmt) hold working values that are never saved. The monthSet list
 * is stored in its own collection table. Equality and hashing use the generated id, and ordering
 * also uses the id.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

@Entity
@Table(name = "fee_amount")
@NamedQueries({
        // findAll returns only rows with no student. findByGroupGrade adds the group and profile,
        // and matches either the given grade or rows with no grade; a null-grade row therefore
        // applies to every grade. findByGroupGradeStudent needs a student parameter and uses the
        // same grade-or-null rule. findByFeeGroup ignores grade and student.
        @NamedQuery(name = "FeeAmount.findAll",
                query = "SELECT fa FROM FeeAmount fa WHERE fa.student is NULL"),
        @NamedQuery(name = "FeeAmount.findByFeeGroup",
                query = "SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp AND fa.profile=:profile"),
        @NamedQuery(name = "FeeAmount.findByGroupGrade",
                query = "SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp and (fa.grade = :grade or fa.grade is NULL) and fa.profile=:profile AND fa.student is NULL "),
        @NamedQuery(name = "FeeAmount.findByGroupGradeStudent",
                query = "SELECT fa FROM FeeAmount fa WHERE fa.feeGrp = :feeGrp AND fa.profile=:profile AND fa.student=:student AND (fa.grade = :grade OR fa.grade is NULL) ")})
public class FeeAmount implements Serializable,Comparable<FeeAmount> {
    // Ids come from the generator table row "fee_amount_id", one value per insert.
    @Id
    @GeneratedValue(strategy= GenerationType.TABLE,generator="feeamountGen")
    @TableGenerator(name="feeamountGen",pkColumnValue="fee_amount_id",allocationSize=1)
    private Long id;
    @OneToOne
    private Grade grade;
    // Fetched lazily, so the caste category is loaded when first accessed rather than with the
    // row.
    @OneToOne(fetch=FetchType.LAZY)
    private CasteCategory casteCategory;
    @OneToOne
    private FeeGroup feeGrp;
    // The JPA provider builds loaded entities through the no-arg constructor. Every transient
    // field therefore starts at its default (amounts 0.0, aquant and tquant 1) after each load,
    // whatever was set before saving.
    @Transient
    private BigDecimal amnt=new BigDecimal("0.0");
    @Transient
    private BigDecimal totAmnt=new BigDecimal("0.0");
    @Transient
    private Integer aquant=1;
    @Transient
    private Integer tquant=1;
    @OneToOne
    private Fee fee;
    // Stores the link in a FEEPAYMENT_ID column that references FEEPAYMENT_ID in the payment
    // table; many amounts can share one payment.
    @JoinColumn(name="FEEPAYMENT_ID", referencedColumnName="FEEPAYMENT_ID")
    @ManyToOne(fetch=FetchType.LAZY)
    private FeePayment feePayment;
    @ManyToOne(fetch=FetchType.LAZY)
    private Student student;
    @ManyToOne
    private StudentPre preStudent;
    @ManyToOne
    private TempStudent tempStudent;
    // Defaults to 0.0 with scale 1. BigDecimal.equals treats this as different from
    // BigDecimal.ZERO, so zero checks need compareTo.
    private BigDecimal amount = new BigDecimal("0.0");
    private boolean deleted;
    private boolean disable;
    private boolean customFee;
    private String description;
    private MaterialGroup materialGroup;
    private Material material;
    @OneToOne
    private Profile profile;
    // Both quantities must be at least 0 under Bean Validation and start at 1.
    @Min(0L)
    private BigDecimal quant= BigDecimal.ONE;
    @Min(0L)
    private BigDecimal quantity = BigDecimal.ONE;
    // Each string in the list becomes one row in a separate collection table, in a column named
    // pay_month.
    @ElementCollection
    @Column(name="pay_month")
    private List<String> monthSet;
    // Only an upper bound of 12 is checked; 0, negatives and null pass validation.
    @Max(12L)
    private Integer month;
     @Transient
    private BigDecimal totalAmt = new BigDecimal("0.0");

    private static final long serialVersionUID = 1L;

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }
    

    public List<String> getMonthSet() {
        return monthSet;
    }

    public void setMonthSet(List<String> monthSet) {
        this.monthSet = monthSet;
    }

    // Starts monthSet as an empty list sized for 12 entries, so callers can add months without a
    // null check.
    public FeeAmount() {
        monthSet = new ArrayList<>(12);
    }

    // Sets only the id, leaving monthSet null, unlike the no-arg constructor.
    public FeeAmount(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    // Equal only when ids match, and any two unsaved amounts (both ids null) are equal; the
    // amount, student and group are ignored.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof FeeAmount)) {
            return false;
        }
        FeeAmount other = (FeeAmount) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.sysabex.sadmin.entity.FeeAmount[id=" + id + "]";
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public Fee getFee() {
        return fee;
    }

    public void setFee(Fee fee) {
        this.fee = fee;
    }

    public FeeGroup getFeeGrp() {
        return feeGrp;
    }

    public void setFeeGrp(FeeGroup feeGrp) {
        this.feeGrp = feeGrp;
    }

    public CasteCategory getCasteCategory() {
        return casteCategory;
    }

    public void setCasteCategory(CasteCategory casteCategory) {
        this.casteCategory = casteCategory;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public FeePayment getFeePayment() {
        return feePayment;
    }

    public void setFeePayment(FeePayment feePayment) {
        this.feePayment = feePayment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isCustomFee() {
        return customFee;
    }

    public void setCustomFee(boolean customFee) {
        this.customFee = customFee;
    }

    public BigDecimal getQuant() {
        return quant;
    }

    public void setQuant(BigDecimal quant) {
        this.quant = quant;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    // Orders by ascending id, so saved amounts sort in insertion order of their generated ids. A
    // null id on either side throws NullPointerException.
    @Override
    public int compareTo(FeeAmount o) {
        return this.id.compareTo(o.getId());
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public StudentPre getPreStudent() {
        return preStudent;
    }

    public void setPreStudent(StudentPre preStudent) {
        this.preStudent = preStudent;
    }

    public TempStudent getTempStudent() {
        return tempStudent;
    }

    public void setTempStudent(TempStudent tempStudent) {
        this.tempStudent = tempStudent;
    }

    public BigDecimal getAmnt() {
        return amnt;
    }

    public void setAmnt(BigDecimal amnt) {
        this.amnt = amnt;
    }

    public BigDecimal getTotAmnt() {
        return totAmnt;
    }

    public void setTotAmnt(BigDecimal totAmnt) {
        this.totAmnt = totAmnt;
    }

    // Working quantity held as an Integer, separate from the persisted BigDecimal quant and
    // quantity fields.
    public Integer getAquant() {
        return aquant;
    }

    public void setAquant(Integer aquant) {
        this.aquant = aquant;
    }

    public Integer getTquant() {
        return tquant;
    }

    public void setTquant(Integer tquant) {
        this.tquant = tquant;
    }

    public MaterialGroup getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(MaterialGroup materialGroup) {
        this.materialGroup = materialGroup;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }
}
