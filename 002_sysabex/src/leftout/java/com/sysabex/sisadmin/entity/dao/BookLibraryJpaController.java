/*
 * Read-only JPQL lookups over BookLibrary records, each tying a book to a student or to teachers
 * with issuedOn, issuedTill and returnedDate fields. The methods fall into a few groups: paged or
 * full listings that share one private query, a primary-key lookup, per book-and-student history,
 * open-loan searches (returnedDate null) by student, class, teacher or job type, and a row count.
 * Each call gets its entity manager from the inherited getEntityManager and keeps no state between
 * calls. Lookups that return a single record read the first row of a result list, so zero rows
 * give null and several rows give the first instead of an exception.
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

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Repository("booklibraryJpa")
public class BookLibraryJpaController extends JpaDao<Integer, BookLibrary> implements BookLibraryDao {

    /**
     * The -1 arguments are never applied, because the private overload skips paging when all is
     * true.
     */
    public List<BookLibrary> findBookLibraryEntities() {
        return findBookLibraryEntities(true, -1, -1);
    }

    public List<BookLibrary> findBookLibraryEntities(int maxResults, int firstResult) {
        return findBookLibraryEntities(false, maxResults, firstResult);
    }

    /**
     * Ordering by id keeps pages stable across calls: maxResults 10 with firstResult 20 yields the
     * 21st to 30th records by id. When all is false, JPA rejects a negative maxResults or
     * firstResult with IllegalArgumentException.
     */
    private List<BookLibrary> findBookLibraryEntities(boolean all, int maxResults, int firstResult) {
        EntityManager em = getEntityManager();
        Query q = em.createQuery("select object(o) from BookLibrary as o order by o.id");
        if (!all) {
            q.setMaxResults(maxResults);
            q.setFirstResult(firstResult);
        }
        return q.getResultList();
    }

    /**
     * EntityManager.find returns null when no record has this id, and it may answer from the
     * persistence context without querying the database.
     */
    public BookLibrary findBookLibrary(Integer id) {
        EntityManager em = getEntityManager();
        return em.find(BookLibrary.class, id);
    }

    /**
     * Returns only the issuedTill values for the pair, highest id first, so element 0 comes from
     * the latest record. A record without issuedTill contributes a null element, and the list is
     * empty when the pair has no records.
     */
    public List<Date> findBookLibraryIssuedTillDateByBookStudent(Book book, Student student) {

        EntityManager em = getEntityManager();
        List<Date> bookLibraryIssuedTillDateList = null;

        Query findNQ = em.createQuery("SELECT bl.issuedTill FROM BookLibrary bl WHERE   bl.book=:book  AND bl.student=:student ORDER BY bl.id DESC");
        findNQ.setParameter("book", book);
        findNQ.setParameter("student", student);
        bookLibraryIssuedTillDateList = findNQ.getResultList();
        return bookLibraryIssuedTillDateList;
    }

    /**
     * Matches records that have an issuedOn date but no issuedTill, newest issuedOn first. The
     * result is empty, not null, when nothing matches.
     */
    public List<BookLibrary> findAllByBookReturnedStudent(Book book, Student student) {

        EntityManager em = getEntityManager();
        List<BookLibrary> bookLibraryReturnedList = null;

        Query findNQ = em.createQuery("SELECT bl FROM BookLibrary bl  WHERE bl.student=:student AND bl.book=:book AND bl.issuedOn IS NOT NULL AND bl.issuedTill IS NULL ORDER BY bl.issuedOn DESC");
        findNQ.setParameter("book", book);
        findNQ.setParameter("student", student);
        bookLibraryReturnedList = findNQ.getResultList();
        return bookLibraryReturnedList;

    }

    /**
     * Requires both issuedOn and issuedTill and does not test returnedDate, so both returned and
     * outstanding loans appear, newest issuedOn first.
     */
    public List<BookLibrary> findAllByBookIssuedReturnedStudent(Book book, Student student) {

        EntityManager em = getEntityManager();
        List<BookLibrary> bookLibraryIssuedReturnedList = null;

        Query findNQ = em.createQuery("SELECT bl FROM BookLibrary bl  WHERE bl.student=:student AND bl.book=:book AND bl.issuedOn IS NOT NULL AND bl.issuedTill IS NOT NULL ORDER BY bl.issuedOn DESC");
        findNQ.setParameter("book", book);
        findNQ.setParameter("student", student);
        bookLibraryIssuedReturnedList = findNQ.getResultList();
        return bookLibraryIssuedReturnedList;

    }

    /**
     * An open loan here needs issuedOn and issuedTill set and returnedDate null. If several match,
     * the one with the latest issuedOn is returned; if none match, the result is null.
     */
    public BookLibrary findBookLibraryByBookNotReturnedStudent(Book book, Student student) {
        EntityManager em = getEntityManager();
        List<BookLibrary> bookLibraryList = null;
        BookLibrary bookLibrary = null;
        Query findNQ = em.createQuery("SELECT bl FROM BookLibrary bl  WHERE bl.student=:student AND bl.book=:book AND bl.issuedOn IS NOT NULL AND bl.issuedTill IS NOT NULL AND bl.returnedDate IS NULL ORDER BY bl.issuedOn DESC");
        findNQ.setParameter("student", student);
        findNQ.setParameter("book", book);
        bookLibraryList = findNQ.getResultList();
        if (bookLibraryList != null && bookLibraryList.size() > 0) {
            bookLibrary = bookLibraryList.get(0);
        }
        return bookLibrary;
    }

    /**
     * With no ORDER BY, the date comes from whichever matching row the database lists first,
     * across every borrower and including returned loans. The result is null when the book has no
     * record or when that row's issuedTill is null.
     */
    public Date findBookDueDateByBook(Book book) {
        EntityManager em = getEntityManager();
        List<Date> bookLibraryList = null;
        Date bookLibrary = null;
        Query findNQ = em.createQuery(" SELECT bl.issuedTill FROM BookLibrary bl WHERE bl.book=:book");
        findNQ.setParameter("book", book);
        bookLibraryList = findNQ.getResultList();
        if (bookLibraryList != null && bookLibraryList.size() > 0) {
            bookLibrary = bookLibraryList.get(0);
        }
        return bookLibrary;
    }

    /**
     * Uses the same unordered first-row choice as findBookDueDateByBook but returns the whole
     * record.
     */
    public BookLibrary findBookLibraryDueDateByBook(Book book) {
        EntityManager em = getEntityManager();
        List<BookLibrary> bookLibraryList = null;
        BookLibrary bookLibrary = null;
        Query findNQ = em.createQuery(" SELECT bl FROM BookLibrary bl WHERE bl.book=:book");
        findNQ.setParameter("book", book);
        bookLibraryList = findNQ.getResultList();
        if (bookLibraryList != null && bookLibraryList.size() > 0) {
            bookLibrary = bookLibraryList.get(0);
        }
        return bookLibrary;
    }

    /**
     * Picks the record with the highest id for the pair whatever its dates, so a returned loan can
     * be the result. Returns null only when the pair never appears.
     */
    public BookLibrary findBookLibraryByBookStudent(Book book, Student student) {
        EntityManager em = getEntityManager();
        List<BookLibrary> bookLibraryList = null;
        BookLibrary bookLibrary = null;
        Query findNQ = em.createQuery("SELECT bl FROM BookLibrary bl WHERE bl.student=:student AND bl.book=:book ORDER BY bl.id DESC");
        findNQ.setParameter("student", student);
        findNQ.setParameter("book", book);
        bookLibraryList = findNQ.getResultList();
        if (bookLibraryList != null && bookLibraryList.size() > 0) {
            bookLibrary = bookLibraryList.get(0);
        }
        return bookLibrary;
    }

    /**
     * Any record for this student whose returnedDate is null counts, even one with no issuedOn.
     * The order is unspecified.
     */
    public List<BookLibrary> findIssuedBooksByStudent(Student student) {

        EntityManager em = getEntityManager();
        List<BookLibrary> bookLib = null;

        Query findNQ = em.createQuery("SELECT bl FROM BookLibrary bl WHERE bl.student=:student AND bl.returnedDate IS NULL");
        findNQ.setParameter("student", student);
        bookLib = findNQ.getResultList();

        return bookLib;
    }

    /**
     * Teacher counterpart of findIssuedBooksByStudent: unreturned records in no set order.
     */
    public List<BookLibrary> findIssuedBooksByTeachers(Teachers teachers) {
        EntityManager em = getEntityManager();
        List<BookLibrary> bookLibraryList = null;
        Query findNQ = em.createQuery(" SELECT bl FROM BookLibrary bl WHERE bl.teachers=:teachers AND bl.returnedDate IS NULL");
        findNQ.setParameter("teachers", teachers);
        bookLibraryList = findNQ.getResultList();
        return bookLibraryList;

    }

    /**
     * JPQL count yields a Long. intValue narrows it, so a total above Integer.MAX_VALUE would
     * wrap.
     */
    public int getBookLibraryCount() {

        EntityManager em = getEntityManager();
        return ((Long) em.createQuery("select count(o) from BookLibrary as o").getSingleResult()).intValue();

    }

    /**
     * The path pb.student.grade is an inner join on student, so records held by teachers drop out.
     */
    public List<BookLibrary> findPendingBookDetails(Grade grade, Section section) {
        EntityManager em = getEntityManager();
        List<BookLibrary> penbook = null;
        Query findNQ = em.createQuery("SELECT pb FROM BookLibrary pb WHERE pb.student.grade=:grade AND pb.student.section=:section AND pb.returnedDate IS NULL");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        penbook = findNQ.getResultList();
        return penbook;

    }

    /**
     * Adds an exact student match to the grade and section filter. A student outside that grade or
     * section therefore gives an empty list.
     */
    public List<BookLibrary> findPendingBookDetails(Grade grade, Section section, Student student) {
        EntityManager em = getEntityManager();
        List<BookLibrary> penbook = null;
        Query findNQ = em.createQuery("SELECT pb FROM BookLibrary pb WHERE pb.student=:student and pb.student.grade=:grade AND pb.student.section=:section AND pb.returnedDate IS NULL");
        findNQ.setParameter("grade", grade);
        findNQ.setParameter("section", section);
        findNQ.setParameter("student", student);
        penbook = findNQ.getResultList();
        return penbook;

    }

    /**
     * Lists every unreturned student record, in any grade or section, in no set order.
     */
    public List<BookLibrary> findPendingAllBookDetails() {
        EntityManager em = getEntityManager();
        List<BookLibrary> penbook = null;
        Query findNQ = em.createQuery("SELECT pb FROM BookLibrary pb WHERE pb.student IS NOT NULL and  pb.returnedDate IS NULL");
        penbook = findNQ.getResultList();
        return penbook;

    }

    /**
     * Navigating pb.teachers.jobType inner-joins teachers, so only staff records with that job
     * type are returned.
     */
    public List<BookLibrary> findPendingBookDetailsOnJobType(JobType jobType) {
        EntityManager em = getEntityManager();
        List<BookLibrary> penbook = null;
        Query findNQ = em.createQuery("SELECT pb FROM BookLibrary pb WHERE pb.teachers.jobType=:jobType AND pb.returnedDate IS NULL");
        findNQ.setParameter("jobType", jobType);
        penbook = findNQ.getResultList();
        return penbook;
    }

    /**
     * Lists every unreturned teacher record, whatever the job type.
     */
    public List<BookLibrary> findStaffPendingBookDetails() {
        EntityManager em = getEntityManager();
        List<BookLibrary> penbook = null;
        Query findNQ = em.createQuery("SELECT pb FROM BookLibrary pb WHERE pb.teachers IS NOT NULL AND pb.returnedDate IS NULL");
        penbook = findNQ.getResultList();
        return penbook;
    }

    /**
     * Both conditions must hold, so a teacher whose jobType differs from the argument gives an
     * empty list.
     */
    public List<BookLibrary> findStaffPendingBookDetails(JobType jobType, Teachers teachers) {
        EntityManager em = getEntityManager();
        List<BookLibrary> penbook = null;
        Query findNQ = em.createQuery("SELECT pb FROM BookLibrary pb WHERE pb.teachers.jobType=:jobType AND pb.teachers=:teachers AND pb.returnedDate IS NULL");
        findNQ.setParameter("jobType", jobType);
        findNQ.setParameter("teachers", teachers);
        penbook = findNQ.getResultList();
        return penbook;
    }

    /**
     * Matches records for this teacher and book that have no returnedDate, in no set order. Returns
     * the first one, or null when none matches.
     */
    public BookLibrary findBookLibraryByBookNotReturnedTeacher(Book bk, Teachers teachers) {
        EntityManager em = getEntityManager();
        BookLibrary bookLibrary = null;
        List<BookLibrary> bookLibraryList = null;

        Query findNQ = em.createQuery("SELECT bl FROM BookLibrary bl  WHERE bl.teachers=:teachers AND bl.book =:bk AND bl.returnedDate IS NULL");
        findNQ.setParameter("teachers", teachers);
        findNQ.setParameter("bk", bk);
        // This EclipseLink hint reloads matched rows from the database and overwrites any cached
        // copies, so a returnedDate written since caching is seen. JPA providers ignore hints they
        // do not recognise.
        findNQ.setHint("eclipselink.refresh", "True");
        bookLibraryList = findNQ.getResultList();
        if (bookLibraryList != null && bookLibraryList.size() > 0) {
            bookLibrary = bookLibraryList.get(0);

        }

        return bookLibrary;
    }
}
