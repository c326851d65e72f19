/*
 * Declares the lookups on BookLibrary records, which tie a book to a student or a teacher together
 * with issue, due and return dates. Methods return one record, one date or a list, and overloads
 * narrow pending loans by grade, section, student, job type or teacher.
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

public interface BookLibraryDao extends Dao<Integer, BookLibrary> {
	public List<BookLibrary> findBookLibraryEntities();

	public List<BookLibrary> findBookLibraryEntities(int maxResults,
			int firstResult);

	public BookLibrary findBookLibrary(Integer id);

	public BookLibrary findBookLibraryByBookStudent(Book book, Student student);
	
	public List<BookLibrary> findAllByBookIssuedReturnedStudent(Book book, Student student);

	public BookLibrary findBookLibraryByBookNotReturnedStudent(Book book, Student student);

	public Date findBookDueDateByBook(Book book);

	public List<BookLibrary> findIssuedBooksByStudent(Student student);

	/**
	 * The three-argument overload further restricts the result to one student within the grade and
	 * section.
	 */
	public List<BookLibrary> findPendingBookDetails(Grade grade, Section section);

	public List<BookLibrary> findPendingBookDetails(Grade grade, Section section, Student student);

	public List<BookLibrary> findPendingAllBookDetails();

	public List<BookLibrary> findStaffPendingBookDetails(JobType jobType, Teachers teachers);

	public List<BookLibrary> findPendingBookDetailsOnJobType(JobType jobType);

	/**
	 * The no-argument form covers every teacher loan still out.
	 */
	public List<BookLibrary> findStaffPendingBookDetails();
	
	public BookLibrary findBookLibraryByBookNotReturnedTeacher(Book book, Teachers teachers);

	List<BookLibrary> findIssuedBooksByTeachers(Teachers teachers);
}
