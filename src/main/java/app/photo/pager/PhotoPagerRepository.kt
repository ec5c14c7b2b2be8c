package app.photo.pager

import com.zalmefen.data.repositories.Repository

/** Keeps the photo pager's state. */
interface PhotoPagerRepository : Repository<PhotoPagerEntity>
