/*
 * Maps each domain repository interface to its data-layer implementation, so code that asks for an
 * interface receives the implementation. The Binds methods are abstract and never called; Dagger
 * reads only their signatures. Each parameter type must be injectable and must implement its
 * return type.
 */
package qwf.ammarptn.com.qwf.data.di

import dagger.Binds
import dagger.Module
import qwf.ammarptn.com.qwf.data.repository.GoogleFontRepositoryImpl
import qwf.ammarptn.com.qwf.data.repository.LocalResourceRepositoryImpl
import qwf.ammarptn.com.qwf.data.repository.SharePrefRepositoryImpl
import qwf.ammarptn.com.qwf.data.repository.WatchGalleryRepositoryImpl
import qwf.ammarptn.com.qwf.data.repository.WatchRepositoryImpl
import qwf.ammarptn.com.qwf.domain.repository.GoogleFontRepository
import qwf.ammarptn.com.qwf.domain.repository.LocalResourceRepository
import qwf.ammarptn.com.qwf.domain.repository.SharePrefRepository
import qwf.ammarptn.com.qwf.domain.repository.WatchGalleryRepository
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

@Module
abstract class RepositoryModule {
    @Binds
    abstract fun bindFontGalleryRepository(fontGalleryRepositoryImpl: GoogleFontRepositoryImpl): GoogleFontRepository

    @Binds
    abstract fun bindSharePreferenceRepository(sharePrefRepositoryImpl: SharePrefRepositoryImpl): SharePrefRepository

    @Binds
    abstract fun bindLocalResourceRepository(localResourceRepositoryImpl: LocalResourceRepositoryImpl): LocalResourceRepository

    @Binds
    abstract fun bindWatchRepository(watchRepositoryImpl: WatchRepositoryImpl): WatchRepository

    /**
     * These methods carry no scope annotation, so each binding takes whatever scope its
     * implementation class declares.
     */
    @Binds
    abstract fun bindWatchGalleryRepository(watchGalleryRepository: WatchGalleryRepositoryImpl): WatchGalleryRepository
}
