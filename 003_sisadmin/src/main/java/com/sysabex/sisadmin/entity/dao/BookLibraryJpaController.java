/*
 * Answers loan queries over BookLibrary rows, each linking a book to a student or a teacher with
 * issuedOn, issuedTill and returnedDate. A loan counts as outstanding when returnedDate is null,
 * and the pending-list methods add filters by grade, section, student, job type or teacher on top
 * of that rule. Single-record methods run a list query and return its first row, or null if there
 * is none; list methods return whatever the query yields. Besides implementing BookLibraryDao, the
 * class offers a few extra queries and a count reachable only through the concrete type.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookLibrary;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.type.JobType;

import java.util.Date;
import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as bean booklibraryJpa; every public method runs in a Spring-managed transaction.
 */
@Transactional
@Repository("booklibraryJpa")

public class BookLibraryJpaController extends JpaDao<Integer, BookLibrary>
		implements BookLibraryDao {

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findBookLibraryEntities() {
		return findBookLibraryEntities(true, -1, -1);
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findBookLibraryEntities(int maxResults,
			int firstResult) {
		return findBookLibraryEntities(false, maxResults, firstResult);
	}

	@SuppressWarnings("unchecked")
	private List<BookLibrary> findBookLibraryEntities(boolean all, int maxResults,
			int firstResult) {
		// Ordered by id so paging is repeatable: maxResults 10 with firstResult 0 returns the ten
		// lowest ids.
		Query q = getEntityManager().createQuery("select object(o) from BookLibrary as o order by o.id");
		if (!all) {
			q.setMaxResults(maxResults);
			q.setFirstResult(firstResult);
		}
		return q.getResultList();
	}

	public BookLibrary findBookLibrary(Integer id) {
		return getEntityManager().find(BookLibrary.class, id);
	}

	@SuppressWarnings("unchecked")
	public List<Date> findBookLibraryIssuedTillDateByBookStudent(Book book,
			Student student) {
		List<Date> bookLibIssued = null;
		Query q = getEntityManager().createQuery(
				"SELECT bl.issuedTill FROM BookLibrary bl"
						+ " WHERE   bl.book=:book  AND bl.student=:student"
						+ " ORDER BY bl.id DESC");
		q.setParameter("book", book);
		q.setParameter("student", student);
		bookLibIssued = q.getResultList();
		return bookLibIssued;
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findAllByBookReturnedStudent(Book book,
			Student student) {
		List<BookLibrary> bookLibs = null;
		// Selects loans of this book by this student that have issuedOn set and issuedTill null,
		// latest issue first; returnedDate is not checked.
		Query q = getEntityManager().createQuery(
				"SELECT bl FROM BookLibrary bl "
						+ " WHERE bl.student=:student AND bl.book=:book AND" +
								" bl.issuedOn IS NOT NULL AND bl.issuedTill IS NULL" +
								" ORDER BY bl.issuedOn DESC");
		q.setParameter("book", book);
		q.setParameter("student", student);
		bookLibs = q.getResultList();
		return bookLibs;
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findAllByBookIssuedReturnedStudent(Book book,
			Student student) {
		List<BookLibrary> bookLibs = null;
		// Same pair, but both issuedOn and issuedTill must be set; returned and unreturned loans
		// are both included.
		Query q = getEntityManager().createQuery(
				"SELECT bl FROM BookLibrary bl "
						+ " WHERE bl.student=:student AND bl.book=:book AND bl.issuedOn IS NOT NULL AND bl.issuedTill IS NOT NULL ORDER BY bl.issuedOn DESC");
		q.setParameter("book", book);
		q.setParameter("student", student);
		bookLibs = q.getResultList();
		return bookLibs;
	}

	@SuppressWarnings("unchecked")
	public BookLibrary findBookLibraryByBookNotReturnedStudent(Book book,
			Student student) {
		BookLibrary bookLib = null;
		// An open loan here needs issuedOn and issuedTill set and no returnedDate; ordering by
		// issuedOn DESC makes element 0 the latest issue.
		Query q = getEntityManager().createQuery(
				"SELECT bl FROM BookLibrary bl "
						+ " WHERE bl.student=:student AND bl.book=:book AND bl.issuedOn IS NOT NULL AND bl.issuedTill IS NOT NULL AND bl.returnedDate IS NULL ORDER BY bl.issuedOn DESC");
		q.setParameter("student", student);
		q.setParameter("book", book);
		List<BookLibrary> bookLibList = q.getResultList();
		if (bookLibList != null && bookLibList.size() > 0) {
			bookLib = bookLibList.get(0);
		}
		return bookLib;
	}

	@SuppressWarnings("unchecked")
	public Date findBookDueDateByBook(Book book) {
		Date due_date = null;
		// There is no ORDER BY, so which loan's due date is returned when the book has several is
		// up to the database; the date itself is null if that row has no issuedTill.
		Query q = getEntityManager().createQuery(
				" SELECT bl.issuedTill FROM BookLibrary bl "
						+ "WHERE bl.book=:book");
		q.setParameter("book", book);
		List<Date> dueList = q.getResultList();
		if (dueList != null && dueList.size() > 0) {
			due_date = dueList.get(0);
		}
		return due_date;
	}

	@SuppressWarnings("unchecked")
	public BookLibrary findBookLibraryDueDateByBook(Book book) {
		BookLibrary bookLib = null;
		// Like findBookDueDateByBook but returns the whole record, with the same unordered
		// first-row choice.
		Query q = getEntityManager().createQuery(
				" SELECT bl FROM BookLibrary bl "
						+ "WHERE bl.book=:book");
		q.setParameter("book", book);
		List<BookLibrary> dueList = q.getResultList();
		if (dueList != null && dueList.size() > 0) {
			bookLib = dueList.get(0);
		}
		return bookLib;
	}

	@SuppressWarnings("unchecked")
	public BookLibrary findBookLibraryByBookStudent(Book book, Student student) {
		BookLibrary bookLib = null;
		// Any loan of the book by the student, returned or not; ORDER BY id DESC makes the highest
		// id the one returned.
		Query q = getEntityManager().createQuery(
				"SELECT bl FROM BookLibrary bl "
						+ "WHERE bl.student=:student AND bl.book=:book ORDER BY bl.id DESC");
		q.setParameter("student", student);
		q.setParameter("book", book);
		List<BookLibrary> bookLibList = q.getResultList();
		if (bookLibList != null && bookLibList.size() > 0) {
			bookLib = bookLibList.get(0);
		}
		return bookLib;
	}

	// for Student book issued
	@SuppressWarnings("unchecked")
	public List<BookLibrary> findIssuedBooksByStudent(Student student) {
		List<BookLibrary> bookLibList = null;
		Query q = getEntityManager().createQuery(
				"SELECT bl FROM BookLibrary bl "
						+ "WHERE bl.student=:student AND bl.returnedDate IS NULL");
		q.setParameter("student", student);
		bookLibList = q.getResultList();
		return bookLibList;
	}

	// for Staff book issued
	@SuppressWarnings("unchecked")
	public List<BookLibrary> findIssuedBooksByTeachers(Teachers teachers) {
		List<BookLibrary> bookLibList = null;
		Query q = getEntityManager().createQuery(
				" SELECT bl FROM BookLibrary bl "
						+ "WHERE bl.teachers=:teachers AND bl.returnedDate IS NULL");
		q.setParameter("teachers", teachers);
		bookLibList = q.getResultList();
		return bookLibList;
	}

	public int getBookLibraryCount() {
		Query query = getEntityManager().createQuery(
				"select count(o) from BookLibrary as o");
		// The count arrives as a Long and is cut to int.
		return ((Long) query.getSingleResult()).intValue();
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findPendingBookDetails(Grade grade,
			Section section) {
		List<BookLibrary> bookList = null;
		Query q = getEntityManager().createQuery(
				"SELECT pb FROM BookLibrary pb"
						+ " WHERE pb.student.grade=:grade"
						+ " AND pb.student.section=:section"
						+ " AND pb.returnedDate IS NULL");
		q.setParameter("grade", grade);
		q.setParameter("section", section);
		bookList = q.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findPendingBookDetails(Grade grade,
			Section section, Student student) {
		List<BookLibrary> bookList = null;
		Query q = getEntityManager().createQuery(
				"SELECT pb FROM BookLibrary pb"
						+ " WHERE pb.student=:student and pb.student.grade=:grade"
						+ " AND pb.student.section=:section" + 
						" AND pb.returnedDate IS NULL");
		q.setParameter("grade", grade);
		q.setParameter("section", section);
		q.setParameter("student", student);
		bookList = q.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findPendingAllBookDetails() {
		List<BookLibrary> bookList = null;
		Query q = getEntityManager().createQuery(
				"SELECT pb FROM BookLibrary pb WHERE pb.student IS NOT NULL and " +
						" pb.returnedDate IS NULL");
		bookList = q.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findPendingBookDetailsOnJobType(JobType jobType) {
		List<BookLibrary> bookList = null;
		Query q = getEntityManager().createQuery(
				"SELECT pb FROM BookLibrary pb"
						+ " WHERE pb.teachers.jobType=:jobType"
						+ " AND pb.returnedDate IS NULL");
		q.setParameter("jobType", jobType);
		bookList = q.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findStaffPendingBookDetails() {
		List<BookLibrary> bookList = null;
		Query q = getEntityManager().createQuery(
				"SELECT pb FROM BookLibrary pb"
						+ " WHERE pb.teachers IS NOT NULL AND pb.returnedDate IS NULL");
		bookList = q.getResultList();
		return bookList;
	}

	@SuppressWarnings("unchecked")
	public List<BookLibrary> findStaffPendingBookDetails(JobType jobType,
			Teachers teachers) {
		List<BookLibrary> bookList = null;
		Query q = getEntityManager().createQuery(
				"SELECT pb FROM BookLibrary pb "
						+ "WHERE pb.teachers.jobType=:jobType AND pb.teachers=:teachers " +
								"AND pb.returnedDate IS NULL");
		q.setParameter("jobType", jobType);
		q.setParameter("teachers", teachers);
		bookList = q.getResultList();
		return bookList;
	}
	/**
	 * Returns the first record for this teacher and book that has no returnedDate. There is no
	 * ORDER BY.
	 */
	@SuppressWarnings("unchecked")
	public BookLibrary findBookLibraryByBookNotReturnedTeacher(Book book,
			Teachers teacher) {
		BookLibrary bookLib = null;
		Query q = getEntityManager().createQuery(
				"SELECT bl FROM BookLibrary bl "
						+ " WHERE bl.teachers=:teachers AND bl.book =:bk AND bl.returnedDate IS NULL");
		q.setParameter("teachers", teacher);
		q.setParameter("bk", book);
		// The only query in this class with the EclipseLink refresh hint, so matched records are
		// reloaded from the database.
		q.setHint("eclipselink.refresh", "True");
		List<BookLibrary> bookLibList = q.getResultList();
		if (bookLibList != null && bookLibList.size() > 0) {
			bookLib = bookLibList.get(0);
		}
		return bookLib;
	}
}
