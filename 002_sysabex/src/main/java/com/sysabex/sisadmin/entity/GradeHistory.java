package com.sysabex.sisadmin.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * This class is used to store the grade history of the student.
 */
@Entity
@Table(name = "grade_history")
public class GradeHistory implements BaseEntity {

    /**
     * allocationSize 1 means each insert takes the next value from the "grade_history_id"
     * generator row, with no block reserved ahead. No equals or hashCode override exists, so two
     * instances are equal only when they are the same object.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "gradehistoryGen")
    @TableGenerator(name = "gradehistoryGen", pkColumnValue = "grade_history_id", allocationSize = 1)
    private Integer id;
    /**
     * One-to-one and many-to-one relations load eagerly by JPA default. Reading one history row
     * therefore also loads its grade, section, five slab references, profile and student.
     */
    @OneToOne
    private Grade grade;
    @OneToOne
    private Section section;
    
    @OneToOne
    private KVConfig feeSlab;
   
    @OneToOne
    private KVConfig transportSlab;
    
    @OneToOne
    private KVConfig customSlabA;
    
    @OneToOne
    private KVConfig customSlabB;
    
    @OneToOne
    private KVConfig customSlabC;
    
    @OneToOne
    private Profile profile;
    /**
     * Many history rows may point at one student.
     */
    @ManyToOne
    private Student student;

    /**
     * This method is used to get the id of the grade history
     *
     * @return the id of the grade history
     */
    @Override
    public Integer getId() {
        return id;
    }

    /**
     * This method is used to set the id of the grade history
     *
     * @param id the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * This method is used to get the grade of the student history
     *
     * @return the grade of student history
     */
    public Grade getGrade() {
        return grade;
    }

    /**
     * This method is used to set the grade of the student history
     *
     * @param grade the grade to set
     */
    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    /**
     * This method is used to get the section of the student history
     *
     * @return the section of student history
     */
    public Section getSection() {
        return section;
    }

    /**
     * This method is used to set the section of the student history
     *
     * @param section the section to set
     */
    public void setSection(Section section) {
        this.section = section;
    }

    /**
     * This method is used to get the profile of the student history
     *
     * @return the profile of student history
     */
    public Profile getProfile() {
        return profile;
    }

    /**
     * This method is used to set the profile of the student history
     *
     * @param profile the profile to set
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * This method is used to get student details
     *
     * @return the student details
     */
    public Student getStudent() {
        return student;
    }

    /**
     * This method is used to set student details
     *
     * @param student the student to set
     */
    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * This method is used to get the string type of grade history
     *
     * @return grade history details as String.
     */
    @Override
    public String toString() {
        // The output leaves out section and the slabs. With id 7 it reads "
        // profile:<profile>:student :<student>:id:7:grade:<grade>", each object shown by its own
        // toString.
        String objData = new StringBuilder(" profile:").append(profile)
                .append(":student :").append(student).append(":id:").append(id).append(":grade:").append(grade).toString();
        return objData;
    }

    /**
     * This method is used to get the name of the grade history
     *
     * @return the name of the grade history
     */
    @Override
    public String getName() {
        // Always null for this type, so callers of BaseEntity.getName must allow for it.
        return null;
    }

	public KVConfig getFeeSlab() {
		return feeSlab;
	}

	public void setFeeSlab(KVConfig feeSlab) {
		this.feeSlab = feeSlab;
	}

	public KVConfig getTransportSlab() {
		return transportSlab;
	}

	public void setTransportSlab(KVConfig transportSlab) {
		this.transportSlab = transportSlab;
	}

	public KVConfig getCustomSlabA() {
		return customSlabA;
	}

	public void setCustomSlabA(KVConfig customSlabA) {
		this.customSlabA = customSlabA;
	}

	public KVConfig getCustomSlabB() {
		return customSlabB;
	}

	public void setCustomSlabB(KVConfig customSlabB) {
		this.customSlabB = customSlabB;
	}

	public KVConfig getCustomSlabC() {
		return customSlabC;
	}

	public void setCustomSlabC(KVConfig customSlabC) {
		this.customSlabC = customSlabC;
	}

}
